/*
 * Acts on the result of an access request: false does nothing, and true looks up a document for
 * oldPath and hands the rename to ConfigFlags.runInBackground as a RenameDocumentAction. If no
 * document is found, or File.isDirectory() for oldPath differs from the document's f() result, a
 * ListUpdateRunnable runs on the UI thread instead. If handing off the work throws, the error is
 * shown and a CallbackFalseRunnable runs on the UI thread.
 */
package app.ui2;

import android.app.Activity;

import app.helpers.ActivityHelper;
import app.helpers.DirectoryUtils;
import app.listeners.BaseActivity;
import app.models.RenameFormatOption;
import app.utils.ConfigFlags;
import com.elreza.timer.activities.RecodingActivity;

import java.io.File;

/** Handles a rename once access is granted, renaming through the document API in the background. */
public final class RenameFileAction extends mc.k_2 implements lc.l_2 {
    public final BaseActivity activity;
    public final String oldPath;
    public final lc.p_2<Boolean, RenameFormatOption, zb.k_2> callback;
    public final String newName;

    public RenameFileAction(RecodingActivity activity, String oldPath, String newName, MediaScanCallback callback) {
        super(1);
        this.activity = activity;
        this.oldPath = oldPath;
        this.callback = callback;
        this.newName = newName;
    }

    @Override
    public final Object j(Object obj) {
        // Unboxing means a null result throws NullPointerException here.
        boolean success = (Boolean) obj;
        if (success) {
            Activity activity = this.activity;
            String oldPath = this.oldPath;
            x0.a_2 document = DirectoryUtils.getDocumentFile(activity, oldPath);
            String newName = this.newName;
            Runnable r;
            if (document == null || new File(oldPath).isDirectory() != document.f()) {
                r = new ListUpdateRunnable(this.callback, 1);
            } else {
                try {
                    ConfigFlags.runInBackground(new RenameDocumentAction(this.activity, document, newName, this.callback, this.oldPath));
                    // Returning here skips runOnUiThread, so after a successful hand-off the
                    // callback is reached only through RenameDocumentAction's own paths.
                    return zb.k_2.a;
                } catch (Exception error) {
                    ActivityHelper.showError(activity, error);
                    r = new CallbackFalseRunnable(this.callback, 1);
                }
            }
            activity.runOnUiThread(r);
        }
        return zb.k_2.a;
    }
}
