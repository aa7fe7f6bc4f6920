package app.events;

import android.net.Uri;

/** The media scanner has indexed a recording. */
public final class FileScannedEvent {
    public final Uri uri;

    public FileScannedEvent(Uri uri) {
        this.uri = uri;
    }
}
