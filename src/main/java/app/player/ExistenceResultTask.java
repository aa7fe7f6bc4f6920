/*
 * Callback gated by a Boolean. On false it posts a CallbackFalseRunnable with the result callback
 * to the UI thread. On true it queues an ExistenceCheckTask, whose own result later reaches the
 * same callback. If queueing throws, the error is logged and a BooleanCallbackRunnable is posted
 * to the UI thread instead.
 */
package app.player;

import com.elreza.timer.activities.MainActivity;

import app.listeners.BaseActivity;
import app.ui2.BooleanCallbackRunnable;
import app.ui2.CallbackFalseRunnable;
import app.functional.Function1;
import app.functional.Function2;
import mc.Lambda;
import sa.ActivityHelper;
import ua.ConfigFlags;
import za.RenameFormatOption;
import zb.Unit;

public final class ExistenceResultTask extends Lambda implements Function1 {

    public final BaseActivity activity;
    public final Function2<Boolean, RenameFormatOption, Unit> resultCallback;
    public final String sourcePath;
    public final String targetPath;

    public ExistenceResultTask(MainActivity mainactivity, String s, String s1, CompletionCallback completioncallback)
    {
        super(1);
        activity = mainactivity;
        resultCallback = completioncallback;
        sourcePath = s;
        targetPath = s1;
    }

    @Override
    public final Object invoke(Object obj)
    {
        boolean flag = (Boolean) obj;
        Function2<Boolean, RenameFormatOption, Unit> function2 = resultCallback;
        BaseActivity baseactivity = activity;
        Runnable runnable;
        if (!flag)
        {
            runnable = new CallbackFalseRunnable(function2, 2);
        }
        else
        {
            try
            {
                // sourcePath is passed as the folder and targetPath as the file name. On success
                // this branch returns early, so nothing is posted from here.
                ConfigFlags.execute(new ExistenceCheckTask(baseactivity, sourcePath, targetPath, function2));
                return Unit.INSTANCE;
            }
            catch (Exception exception)
            {
                ActivityHelper.logError(baseactivity, exception);
                runnable = new BooleanCallbackRunnable(function2, 4);
            }
        }
        // Reached on the false branch and after a queueing failure; each of these paths posts
        // exactly one runnable.
        baseactivity.runOnUiThread(runnable);
        return Unit.INSTANCE;
    }

}
