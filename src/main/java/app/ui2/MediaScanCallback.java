/*
 * Receives a success flag and a RenameFormatOption after a rename, logs both paths, and passes
 * only newPath to MediaScannerConnection.scanFile with a RecordingScanListener. The Boolean is
 * unboxed, so a null flag throws, but its value decides nothing: a scan is requested whether or
 * not the rename succeeded.
 */
package app.ui2;

import android.media.MediaScannerConnection;
import android.util.Log;

import app.models.RenameFormatOption;
import com.elreza.timer.activities.RecodingActivity;

/** Rename callback that asks the media scanner to index the new path. */
public final class MediaScanCallback extends mc.k_2 implements lc.p_2 {
    public final String newPath;
    public final String otherPath;
    public final RecodingActivity activity;

    public MediaScanCallback(RecodingActivity recodingActivity, String newPath, String otherPath) {
        super(2);
        this.newPath = newPath;
        this.otherPath = otherPath;
        this.activity = recodingActivity;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        RenameFormatOption renameFormatOption = (RenameFormatOption) obj2;
        mc.j_2.e(renameFormatOption, "android30RenameFormat");
        String str = this.newPath;
        Log.e("alfatage", "addFileInNewMediaStore99: " + str + "  " + this.otherPath);
        mc.j_2.d(str, "$newPath");
        int companion = RecodingActivity.COMPANION;
        // With null MIME types the media scanner infers each file's type from its extension.
        MediaScannerConnection.scanFile(this.activity, new String[]{str}, null, new RecordingScanListener(null));
        return zb.k_2.a;
    }
}
