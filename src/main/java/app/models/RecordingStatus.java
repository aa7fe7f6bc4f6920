package app.models;

/** The recorder service's state (0 recording, 2 paused, 1 stopped) and the file it writes. */
public final class RecordingStatus {
    public final int state;
    public final String filePath;

    public RecordingStatus(int state, String filePath) {
        this.state = state;
        this.filePath = filePath;
    }
}
