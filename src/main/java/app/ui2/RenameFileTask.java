/*
 * Renames fileName to newName through DirectoryUtils.renameFile, then posts a CallbackRunnable
 * with the boolean result to the activity's UI thread. RenameAsyncAction hands it to
 * ConfigFlags.execute, so invoke runs on whatever thread that uses, while the callback always goes
 * through runOnUiThread.
 */
package app.ui2;

import app.listeners.BaseActivity;
import app.model.RenameFormatOption;
import app.util.DirectoryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RenameFileTask extends Lambda implements Function0 {
    public final BaseActivity activity;
    public final Function2<Boolean, RenameFormatOption, Unit> callback;
    public final String fileName;
    public final String newName;

    public RenameFileTask(BaseActivity rec, String str, String str2,
                          Function2<? super Boolean, ? super RenameFormatOption, Unit> function2) {
        super(0);
        this.activity = rec;
        this.fileName = str;
        this.newName = str2;
        this.callback = (Function2<Boolean, RenameFormatOption, Unit>) function2;
    }

    @Override
    public final Object invoke() {
        String fileName = this.fileName;
        String newName = this.newName;
        BaseActivity activity = this.activity;
        boolean renamed = DirectoryUtils.renameFile(activity, fileName, newName);
        // The result is posted instead of passed straight to the callback, so the callback runs on
        // the UI thread even when invoke runs on another thread.
        activity.runOnUiThread(new CallbackRunnable(this.callback, renamed, 0));
        return Unit.INSTANCE;
    }
}
