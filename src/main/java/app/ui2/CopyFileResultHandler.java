/*
 * Receives a yes/no answer and, on yes, hands a MoveFileTask for the old and new names to
 * ConfigFlags.execute. If handing it over throws, the error is shown and a FalseCallbackRunnableA
 * reports FALSE with RenameFormatOption.NONE to the callback on the UI thread. On no, the callback
 * is never invoked.
 */
package app.ui2;

import app.listeners.BaseActivity;
import com.elreza.timer.activities.RecodingActivity;
import extensions.ActivityHelper;
import app.functional.Function1;
import app.functional.Function2;
import mc.Lambda;
import models.RenameFormatOption;
import threading.ConfigFlags;
import zb.Unit;

public final class CopyFileResultHandler extends Lambda implements Function1 {
    public final BaseActivity activity;
    public final Function2<Boolean, RenameFormatOption, Unit> callback;
    public final String newName;
    public final String oldName;

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Function2<Boolean, RenameFormatOption, Unit> function2 = this.callback;
        BaseActivity recoding = this.activity;
        if (booleanValue) {
            try {
                ConfigFlags.execute(new MoveFileTask(recoding, this.oldName, this.newName, function2));
            } catch (Exception e) {
                // Only exceptions thrown while scheduling the move are caught here; a false result
                // from the move itself is reported by MoveFileTask.
                ActivityHelper.showError(recoding, e);
                recoding.runOnUiThread(new FalseCallbackRunnableA(function2, 0));
            }
        }
        return Unit.INSTANCE;
    }

    public CopyFileResultHandler(RecodingActivity recodingActivity, String str, String str2, RenameResultCallback function2) {
        super(1);
        this.activity = recodingActivity;
        this.oldName = str;
        this.newName = str2;
        this.callback = function2;
    }
}
