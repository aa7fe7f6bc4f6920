package callbacks;

import app.model.Recording;
import java.util.ArrayList;

/** What the recordings list adapter tells its screen (the list fragment). */
public interface RecordingRefreshListener {
    /** The row's menu was asked for (overflow icon). */
    void onRecordingClick(Recording recording, int position);

    /** The row's category (bookmark) button was tapped. */
    void onRecordingSelected(Recording recording);

    /** The recordings' files were deleted; their rows go too. */
    void onRecordingsRemoved(ArrayList<Recording> recordings);

    /** The recordings went to the recycle bin; their rows are flagged. */
    void onRecordingsMoved(ArrayList<Recording> recordings);

    /** The list changed on disk: reload it. */
    void onListChanged();

    /** The first row was removed; this one is first now. */
    void onFirstRecordingChanged(Recording recording);
}
