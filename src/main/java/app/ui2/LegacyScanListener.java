package app.ui2;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.elreza.timer.activities.AudioTrimmerActivity2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Completion listener for the trimmer's legacy media-store save; it reports TRUE to the finish
 * callback, also when the scan failed.
 */
public final class LegacyScanListener implements MediaScannerConnection.OnScanCompletedListener {
    private void notifyCallback(AudioTrimmerActivity2 this$0, Function1<? super Boolean, Unit> function1, String str, Uri uri) {
        int i = AudioTrimmerActivity2.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The scanner passes a null uri when scanning failed. The trimmed file is saved all the
        // same, so the callback receives TRUE then too, as on the copy path.
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        Log.e("alfatage", "addFileInLegacyMediaStore: true");
    }

    public final AudioTrimmerActivity2 activity;

    public final Function1 callback;

    public LegacyScanListener(AudioTrimmerActivity2 audioTrimmerActivity, Function1<? super Boolean, Unit> trimFinishCallback) {
        this.activity = audioTrimmerActivity;
        this.callback = trimFinishCallback;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        notifyCallback(this.activity, this.callback, str, uri);
    }
}
