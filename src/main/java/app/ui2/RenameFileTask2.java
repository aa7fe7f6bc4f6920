/*
 * MoveFileTask passes this task to FileNameUtils.scanFileAndRun after a successful move. It first
 * posts a CallbackRunnable3 with kind 1 for the callback to the UI thread. It then updates the old
 * path's media-store entry when the check on the two paths returns false, and finally scans the
 * new path.
 */
package app.ui2;

import android.util.Log;

import app.listeners.BaseActivity;
import extensions.DirectoryUtils;
import extensions.FileNameUtils;
import app.functional.Function0;
import app.functional.Function2;
import mc.Lambda;
import models.RenameFormatOption;
import zb.Unit;

public final class RenameFileTask2 extends Lambda implements Function0<Object> {
    public final BaseActivity activity;
    public final Function2<Boolean, RenameFormatOption, Unit> callback;
    public final String newName;
    public final String oldName;

    @Override
    public final Object invoke() {
        Function2<Boolean, RenameFormatOption, Unit> renameFormatOption = this.callback;
        Runnable renameFormatOption1 = new CallbackRunnable3(renameFormatOption, 1);
        // When invoke is not on the UI thread, runOnUiThread only queues the callback, so it may
        // run before the media-store update and the scan below finish.
        activity.runOnUiThread(renameFormatOption1);
        String oldPath = oldName;
        String newPath = newName;
        Log.e("alfatage", "renameFile:  " + oldPath + "  " + newPath);
        boolean areEqual = !sc.h_2.g0(oldPath, newPath, true);
        BaseActivity context = activity;
        if (areEqual) {
            DirectoryUtils.updateMediaStore(context, oldPath, null);
        }
        FileNameUtils.scanFile(context, newPath);
        return Unit.INSTANCE;
    }

    public RenameFileTask2(BaseActivity baseActivity, String str, String str2, Function2<? super Boolean, ? super RenameFormatOption, Unit> function2) {
        super(0);
        this.activity = baseActivity;
        this.oldName = str;
        this.newName = str2;
        this.callback = (Function2<Boolean, RenameFormatOption, Unit>) function2;
    }
}
