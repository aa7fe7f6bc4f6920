/*
 * Moves a file from oldName to newName through FileOpsUtils.moveFile and reports the result to a
 * callback. On success it updates the stored record path and asks for a scan of the new path,
 * passing a RenameFileTask2 to run with it. On failure it posts a FalseCallbackRunnableB so the
 * callback gets FALSE on the UI thread. CopyFileResultHandler creates it after a TRUE answer.
 */
package app.ui2;

import app.listeners.BaseActivity;
import extensions.DirectoryUtils;
import extensions.FileNameUtils;
import extensions.FileOpsUtils;
import app.functional.Function0;
import app.functional.Function2;
import mc.Lambda;
import models.RenameFormatOption;
import zb.Unit;

public final class MoveFileTask extends Lambda implements Function0<Object> {
    public final BaseActivity activity;
    public final Function2<Boolean, RenameFormatOption, Unit> callback;
    public final String newName;
    public final String oldName;

    @Override
    public final Object invoke() {
        BaseActivity context = activity;
        String oldPath = oldName;
        String toPath = newName;
        boolean success = FileOpsUtils.moveFile(context, oldPath, toPath);
        Function2<Boolean, RenameFormatOption, Unit> callback = this.callback;
        if (success) {
            DirectoryUtils.updateRecordPath(context, oldPath, toPath);
            FileNameUtils.scanFileAndRun(context, toPath, new RenameFileTask2(context, oldPath, toPath, callback));
        } else {
            context.runOnUiThread(new FalseCallbackRunnableB(callback, 0));
        }
        return Unit.INSTANCE;
    }

    public MoveFileTask(BaseActivity baseActivity, String str, String str2, Function2<? super Boolean, ? super RenameFormatOption, Unit> function2) {
        super(0);
        this.activity = baseActivity;
        this.oldName = str;
        this.newName = str2;
        this.callback = (Function2<Boolean, RenameFormatOption, Unit>) function2;
    }
}
