/*
 * Result callback for a plain delete. On success it drops the deleted recordings from the
 * adapter's list, runs the row removal on the UI thread, and tells the refresh listener what was
 * removed and that the list changed. A false result changes nothing.
 */
package app.recording.selection;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.Recording;

public final class DeleteFinishCallback extends Lambda implements Function1 {
    public final ArrayList<Integer> positions;
    public final ArrayList<Recording> recordings;
    public final int firstIndex;
    public final RecordingListAdapter adapter;


    public DeleteFinishCallback(int i, RecordingListAdapter recordingListAdapter, ArrayList arrayList, ArrayList positions) {
        super(1);
        this.adapter = recordingListAdapter;
        this.firstIndex = i;
        this.recordings = arrayList;
        this.positions = positions;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            RecordingListAdapter recordingListAdapter = this.adapter;
            ArrayList arrayList = recordingListAdapter.recordings;
            ArrayList arrayList2 = this.recordings;
            // The backing list shrinks first, so the row notifications in RemoveItemsTask agree
            // with the new item count.
            arrayList.removeAll(arrayList2);


            RemoveItemsTask removeItemsTask = new RemoveItemsTask(this.firstIndex, recordingListAdapter, this.positions, arrayList2);
            // runOnUiThread runs the task at once on the UI thread and posts it otherwise, so the
            // listener calls below may come before the task runs.
            recordingListAdapter.activity.runOnUiThread(removeItemsTask);
            recordingListAdapter.refreshListener.onRecordingsRemoved(arrayList2);
            recordingListAdapter.refreshListener.onListChanged();
        }
        return Unit.INSTANCE;
    }


}
