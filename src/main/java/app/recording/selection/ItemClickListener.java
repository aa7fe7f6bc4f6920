/*
 * Click handler for one recording row. It searches the adapter's cloud list for an entry matching
 * the recording and writes the match, or null, to the log. It then passes the recording and its
 * bound position to the adapter's refresh listener.
 */
package app.recording.selection;

import drasatro.AmplitudeRecord;
import android.util.Log;
import android.view.View;
import callbacks.RecordingRefreshListener;
import app.helpers.FileNameUtils;
import kotlin.jvm.internal.Intrinsics;
import app.model.Recording;

public final class ItemClickListener implements View.OnClickListener {
    public final RecordingListAdapter adapter;
    public final Recording recording;
    public final int position;

    public ItemClickListener(RecordingListAdapter adapter, Recording recording, int position) {
        this.adapter = adapter;
        this.recording = recording;
        this.position = position;
    }


    @Override
    public final void onClick(View v) {
        RecordingListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Recording recording = this.recording;
        Intrinsics.checkNotNullParameter(recording, "$recording");
        Iterable cloudFiles = adapter.cloudFiles;
        AmplitudeRecord amplitudeRecord = null;
        // With no cloud list the search is skipped and null is logged.
        if (cloudFiles != null) {
            for (Object element : cloudFiles) {
                AmplitudeRecord candidate = (AmplitudeRecord) element;
                // The first entry whose path ends with the recording name, after
                // FileNameUtils.removeSuffix with .aac, matches; case is ignored by lowering both
                // sides.
                if (candidate.path.toLowerCase().endsWith(FileNameUtils.removeSuffix(recording.name, ".aac").toLowerCase())) {
                    amplitudeRecord = candidate;
                    break;
                }
            }
            amplitudeRecord = (AmplitudeRecord) amplitudeRecord;
        }

        Log.e("data", "setupView:  " + amplitudeRecord);

        RecordingRefreshListener recordingRefreshListener = adapter.refreshListener;
        // The position is the one captured when this listener was built, not the row's position at
        // click time.
        recordingRefreshListener.onRecordingClick(this.recording, this.position);
    }
}
