/*
 * Background check of whether fileName exists in folderPath. The Boolean result is handed to the
 * result callback on the UI thread, wrapped in a CallbackRunnable. ExistenceResultTask queues this
 * check through ConfigFlags.execute.
 */
package app.player;

import app.listeners.BaseActivity;
import app.ui2.CallbackRunnable;
import app.functional.Function0;
import app.functional.Function2;
import mc.Lambda;
import sa.DirectoryUtils;
import za.RenameFormatOption;
import zb.Unit;

public final class ExistenceCheckTask extends Lambda implements Function0 {

    public final BaseActivity activity;
    public final String folderPath;
    public final String fileName;
    public final Function2<Boolean, RenameFormatOption, Unit> resultCallback;

    public ExistenceCheckTask(BaseActivity baseactivity, String s, String s1, Function2<? super Boolean, ? super RenameFormatOption, Unit> function2) {
        super(0);
        activity = baseactivity;
        folderPath = s;
        fileName = s1;
        resultCallback = (Function2<Boolean, RenameFormatOption, Unit>) function2;
    }

    @Override
    public final Object invoke() {
        BaseActivity activity = this.activity;
        // The existence lookup runs on the invoking thread; only delivery of the result is posted
        // to the UI thread.
        boolean flag = DirectoryUtils.existsIn(activity, folderPath, fileName);
        activity.runOnUiThread(new CallbackRunnable(resultCallback, flag, 1));
        return Unit.INSTANCE;
    }
}
