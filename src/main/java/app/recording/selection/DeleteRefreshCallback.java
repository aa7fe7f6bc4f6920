/*
 * Result callback for the delete-and-refresh path. On success it removes the deleted recordings
 * from the adapter's list, runs RemoveItemsTask on the UI thread, and notifies the refresh
 * listener. A false result leaves the list and the screen as they were.
 */
package app.recording.selection;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.Recording;

public final class DeleteRefreshCallback extends Lambda implements Function1 {
    public final ArrayList<Recording> recordings;
    public final ArrayList<Integer> positions;
    public final int firstIndex;
    public final RecordingListAdapter adapter;

    public DeleteRefreshCallback(int i, RecordingListAdapter recordingListAdapter, ArrayList arrayList, ArrayList arrayList2) {
        super(1);
        this.adapter = recordingListAdapter;
        this.firstIndex = i;
        this.recordings = arrayList;
        this.positions = arrayList2;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            RecordingListAdapter recordingListAdapter = this.adapter;
            ArrayList arrayList = recordingListAdapter.recordings;
            ArrayList arrayList2 = this.recordings;
            // Removes every element equal to one of the deleted recordings before the UI task
            // reads the list.
            arrayList.removeAll(arrayList2);

            RemoveItemsTask removeItemsTaskRefresh = new RemoveItemsTask(this.firstIndex, recordingListAdapter, this.positions, arrayList2);
            recordingListAdapter.activity.runOnUiThread(removeItemsTaskRefresh);

            // Reports the recordings as moved, where DeleteFinishCallback reports them as removed;
            // the other steps are the same.
            recordingListAdapter.refreshListener.onRecordingsMoved(arrayList2);
            recordingListAdapter.refreshListener.onListChanged();
        }
        return Unit.INSTANCE;
    }
}
