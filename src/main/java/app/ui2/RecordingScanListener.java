/*
 * Scan listener that invokes its callback with TRUE when the media scanner finishes, then logs the
 * scanned path.
 */
package app.ui2;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.elreza.timer.activities.RecodingActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RecordingScanListener implements MediaScannerConnection.OnScanCompletedListener {
    private void notifyCallback(String str, Uri uri) {
        int i = RecodingActivity.INITIAL_STATE;
        Function1<? super Boolean, Unit> function1 = this.callback;
        // TRUE is passed for any uri, including null; a null callback skips only the call, and the
        // log still runs.
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        Log.e("alfatage", "addFileInNewMediaStore03: " + str);
    }

    public final Function1<? super Boolean, Unit> callback;

    public RecordingScanListener(Function1<? super Boolean, Unit> function1) {
        this.callback = function1;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        notifyCallback(str, uri);
    }
}
