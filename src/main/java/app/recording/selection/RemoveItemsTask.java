/*
 * Runs on the UI thread after a successful delete. It notifies the adapter of each removed row and
 * ends selection mode. When the recording with id 0 was among those deleted, it reports the
 * recording now at that old index to the refresh listener. The adapter's list must already be
 * without the deleted recordings.
 */
package app.recording.selection;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import app.model.Recording;

public final class RemoveItemsTask implements Runnable {
    public final RecordingListAdapter adapter;

    public final ArrayList positions;

    public final ArrayList recordingsToRemove;

    public final int lastIndex;

    public RemoveItemsTask(int i, RecordingListAdapter recordingListAdapter, ArrayList arrayList, ArrayList arrayList2) {
        this.adapter = recordingListAdapter;
        this.positions = arrayList;
        this.recordingsToRemove = arrayList2;
        this.lastIndex = i;
    }

    @Override
    public final void run() {
        RecordingListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Iterable positions = this.positions;
        Intrinsics.checkNotNullParameter(positions, "$positions");
        Iterable recordingsToRemove = this.recordingsToRemove;
        Intrinsics.checkNotNullParameter(recordingsToRemove, "$recordingsToRemove");
        // If no recordings are left, the row notifications are skipped and only selection mode
        // ends.
        if (adapter.recordings.isEmpty()) {
            adapter.finishActionMode();
            return;
        }
        // Relies on the positions being sorted highest first, as collectSortedPositions returns
        // them.
        Iterator iterator = positions.iterator();
        while (iterator.hasNext()) {
            int intValue = ((Number) iterator.next()).intValue();
            adapter.notifyItemRemoved(intValue);
        }
        adapter.finishActionMode();
        // Collects the ids of the deleted recordings so the id 0 case can be detected.
        ArrayList list = new ArrayList();
        Iterator iterator2 = recordingsToRemove.iterator();
        while (iterator2.hasNext()) {
            Recording recording = (Recording) iterator2.next();
            list.add(Integer.valueOf(recording.id));
        }
        // When the recording with id 0 was removed, report the one now at its index
        if (list.contains(0)) {
            // The index is clamped to the last item; for example, lastIndex 4 with 3 items left
            // reports the item at index 2. The list is not empty here because of the check above.
            int min = Math.min(this.lastIndex, adapter.recordings.size() - 1);
            Object recording2 = adapter.recordings.get(min);
            Intrinsics.checkNotNullExpressionValue(recording2, "get(...)");
            Recording recording3 = (Recording) recording2;
            adapter.refreshListener.onFirstRecordingChanged(recording3);
        }
    }
}
