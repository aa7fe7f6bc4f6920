/*
 * Scan listener used by CopyFileTask: when the media scanner finishes, it passes TRUE to the
 * copy's finish callback.
 */
package app.ui2;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.elreza.timer.activities.AudioTrimmerActivity2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanCompletedCallback implements MediaScannerConnection.OnScanCompletedListener {
    private void notifyCallback(String str, Uri uri) {
        int i = AudioTrimmerActivity2.INITIAL_STATE;
        Function1<? super Boolean, Unit> function1 = this.callback;
        // TRUE goes out for any uri, including null; with a null callback nothing happens.
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
    }

    public final Function1<? super Boolean, Unit> callback;

    public ScanCompletedCallback(Function1<? super Boolean, Unit> function1) {
        this.callback = function1;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        notifyCallback(str, uri);
    }
}
