/*
 * Runs after a delete confirmation, given as a Boolean. On false it does nothing. On true it takes
 * the file name of the single recording with ".aac" appended, finds the matching AmplitudeRecord
 * in the fragment's recordingsList, and hands a RecordingDeleteTask for that record to
 * BackgroundExecutor.
 */
package app.player;

import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import drasatro.AmplitudeRecord;
import app.core.BackgroundExecutor;
import app.helpers.FileNameUtils;
import app.model.Recording;

public final class DeleteAacRecordingCallback extends mc.k_2 implements lc.l_2 {
    public final RecordingListFragment fragment;
    public final Recording recording;

    public DeleteAacRecordingCallback(RecordingListFragment recordingListFragment, Recording recording) {
        super(1);
        this.fragment = recordingListFragment;
        this.recording = recording;
    }

    @Override
    public Object j(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            // Wrapping the one recording in an iterable means the loop body runs exactly once.
            Iterable recordings = b2.a_2.d(new Recording[]{recording});
            RecordingListFragment fragment = this.fragment;
            Iterator iterator = recordings.iterator();
            while (iterator.hasNext()) {
                Recording data = (Recording) iterator.next();
                // The name compared against list entries always carries the ".aac" extension,
                // whatever the recording's own extension is.
                String fileName = sc.k_2.H0(FileNameUtils.appendExtension(data.fileName, ".aac")).toString();
                List<AmplitudeRecord> list = fragment.recordingsList;
                AmplitudeRecord amplitudeRecord = null;
                // A null list leaves amplitudeRecord null, so no task is queued.
                if (list != null) {
                    // Search from the end for the last entry with a matching name
                    ListIterator<AmplitudeRecord> listIterator = list.listIterator(list.size());
                    while (listIterator.hasPrevious()) {
                        AmplitudeRecord previous = listIterator.previous();
                        if (sc.h_2.g0(previous.path, fileName, true)) {
                            amplitudeRecord = previous;
                            // Stopping at the first hit from the end picks the last matching entry
                            // when several share the name.
                            break;
                        }
                    }
                }
                Log.e("alfatage", "deletdata: " + amplitudeRecord);
                // When no entry matches, nothing is deleted, and only the log line records the
                // null result.
                if (amplitudeRecord != null) {
                    BackgroundExecutor.execute(new RecordingDeleteTask(fragment, amplitudeRecord));
                }
            }
        }
        return zb.k_2.a;
    }
}
