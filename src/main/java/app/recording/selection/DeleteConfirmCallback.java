/*
 * Handles the answer from a delete confirmation for the adapter's selected recordings. Both
 * answers do the same preparation: they find the index of the recording with id 0, collect the
 * selected recordings in list order, and collect their row positions highest first. True passes
 * this data to the delete-and-refresh helper with DeleteRefreshCallback, and false passes it to
 * the plain delete helper with DeleteFinishCallback. With an empty selection nothing is deleted
 * and no callback is built.
 */
package app.recording.selection;

import app.recording.NetworkUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.Recording;

public final class DeleteConfirmCallback extends Lambda implements Function1 {
    public final RecordingListAdapter adapter;

    public DeleteConfirmCallback(RecordingListAdapter recordingListAdapter) {
        super(1);
        this.adapter = recordingListAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; it only picks the helper and the result callback.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Stays -1 when no recording has id 0; the result callbacks hand it on to RemoveItemsTask.
        int i = -1;
        RecordingListAdapter recordingListAdapter = this.adapter;
        if (booleanValue) {
            LinkedHashSet linkedHashSet = recordingListAdapter.selectedIds;
            if (!linkedHashSet.isEmpty()) {
                // Index of the recording with id 0
                Iterator it = recordingListAdapter.recordings.iterator();
                // Counts list positions until the first id 0 match; for example, ids [5, 0, 3]
                // stop with i2 = 1, so i becomes 1.
                int i2 = 0;
                while (true) {
                    if (it.hasNext()) {
                        if (((Recording) it.next()).id == 0) {
                            i = i2;
                            break;
                        }
                        i2++;
                    } else break;
                }
                Iterable iterable = recordingListAdapter.recordings;
                // Selected recordings kept in list order; for example, selection {3, 5} over ids
                // [5, 0, 3] gives [recording 5, recording 3].
                ArrayList arrayList = new ArrayList();
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (linkedHashSet.contains(((Recording) next).id)) {
                        arrayList.add(next);
                    }
                }
                // Positions are taken before anything is deleted, so they still match the rows on
                // screen when the removals are notified later.
                ArrayList collectSortedPositions = SelectionAdapter.collectSortedPositions(recordingListAdapter);
                DeleteRefreshCallback deleteRefreshCallback = new DeleteRefreshCallback(i, recordingListAdapter, arrayList, collectSortedPositions);
                NetworkUtils.deleteRecordingsAndRefresh(recordingListAdapter.activity, arrayList, deleteRefreshCallback);
            }
        } else {
            LinkedHashSet linkedHashSet2 = recordingListAdapter.selectedIds;
            if (!linkedHashSet2.isEmpty()) {
                // Same preparation as the true branch; only the helper and the result callback
                // differ, and that callback reports the recordings as removed rather than moved.
                Iterator it3 = recordingListAdapter.recordings.iterator();
                int i3 = 0;
                while (true) {
                    if (it3.hasNext()) {
                        if (((Recording) it3.next()).id == 0) {
                            i = i3;
                            break;
                        }
                        i3++;
                    } else break;
                }
                Iterable iterable2 = recordingListAdapter.recordings;
                ArrayList arrayList2 = new ArrayList();
                Iterator it4 = iterable2.iterator();
                while (it4.hasNext()) {
                    Object next2 = it4.next();
                    if (linkedHashSet2.contains(((Recording) next2).id)) {
                        arrayList2.add(next2);
                    }
                }
                ArrayList collectSortedPositions2 = SelectionAdapter.collectSortedPositions(recordingListAdapter);
                DeleteFinishCallback deleteFinishCallback = new DeleteFinishCallback(i, recordingListAdapter, arrayList2, collectSortedPositions2);
                NetworkUtils.deleteRecordings(recordingListAdapter.activity, arrayList2, deleteFinishCallback);
            }
        }
        return Unit.INSTANCE;
    }
}
