/*
 * Scan listener that raises a shared BooleanRef when the media scanner reports completion, and
 * logs the activity's recording path. The flag is set on every completion, whether or not the
 * scanner returned a uri.
 */
package app.ui2;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.elreza.timer.activities.RecodingActivity;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

public final class MediaScanSuccessListener implements MediaScannerConnection.OnScanCompletedListener {
    private void handleScanCompleted(BooleanRef success, RecodingActivity activity, String path, Uri uri) {
        int i = RecodingActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(success, "$success");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The scan finishes asynchronously, so code reading success right after starting the scan
        // may still see false.
        success.element = true;
        Log.e("alfatage", "addFileInNewMediaStore88:  -----------" + activity.getRecordingPath());
    }

    public final BooleanRef success;

    public final RecodingActivity activity;

    public MediaScanSuccessListener(BooleanRef booleanRef, RecodingActivity recodingActivity) {
        this.success = booleanRef;
        this.activity = recodingActivity;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        handleScanCompleted(this.success, this.activity, path, uri);
    }
}
