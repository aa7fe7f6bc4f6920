/*
 * Receives a Boolean. When it is true, it hands a RenameFileTask, which renames fileName to
 * newName, to ConfigFlags.execute and returns. When it is false, it posts a CallbackFalseRunnable.
 * If scheduling throws, it logs the error and posts a BooleanCallbackRunnable with mode 1. The
 * last two are posted on the UI thread.
 */
package app.ui2;

import com.elreza.timer.activities.RecodingActivity;

import app.concurrent.ConfigFlags;
import app.listeners.BaseActivity;
import app.model.RenameFormatOption;
import app.util.ActivityHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RenameAsyncAction extends Lambda implements Function1 {
    public final BaseActivity activity;
    public final Function2<Boolean, RenameFormatOption, Unit> callback;
    public final String fileName;
    public final String newName;

    public RenameAsyncAction(RecodingActivity rec, String str, String str2, MediaScanCallback function2) {
        super(1);
        this.activity = rec;
        this.callback = function2;
        this.fileName = str;
        this.newName = str2;
    }

    @Override
    public final Object invoke(Object obj) {

        Runnable r;
        // Unboxing throws if the argument is null.
        boolean z = (Boolean) obj;
        Function2<Boolean, RenameFormatOption, Unit> function2 = this.callback;
        BaseActivity baseActivity = this.activity;
        if (!z) {
            r = new CallbackFalseRunnable(function2, 0);
        } else {
            try {
                ConfigFlags.execute(new RenameFileTask(baseActivity, this.fileName, this.newName, function2));
                // On success the callback is left to RenameFileTask, so no runnable is posted
                // here.
                return Unit.INSTANCE;
            } catch (Exception e) {
                ActivityHelper.logError(baseActivity, e);
                r = new BooleanCallbackRunnable(function2, 1);
            }
        }
        // Reached only on the false path or the exception path, so in both cases the callback is
        // invoked via runOnUiThread.
        baseActivity.runOnUiThread(r);
        return Unit.INSTANCE;
    }
}
