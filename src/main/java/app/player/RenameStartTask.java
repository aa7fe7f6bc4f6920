/*
 * Callback that, when given true, queues a RenameTask from oldPath to newPath through
 * ConfigFlags.execute. A false input does nothing and never calls the result callback. If queueing
 * throws, the error is logged and a FalseCallbackRunnableA wrapping the callback is posted to the
 * UI thread.
 */
package app.player;

import android.app.Activity;

import com.elreza.timer.activities.MainActivity;

import app.listeners.BaseActivity;
import app.ui2.FalseCallbackRunnableA;
import app.functional.Function1;
import app.functional.Function2;
import mc.Lambda;
import sa.ActivityHelper;
import ua.ConfigFlags;
import za.RenameFormatOption;
import zb.Unit;

public final class RenameStartTask extends Lambda implements Function1 {

    public final BaseActivity activity;
    public final String oldPath;
    public final String newPath;
    public final TestPlayerFragment fragment;
    public final Function2<Boolean, RenameFormatOption, Unit> resultCallback;

    public RenameStartTask(MainActivity mainactivity, String s, String s1, TestPlayerFragment testplayerfragment, CompletionCallback completioncallback) {
        super(1);
        activity = mainactivity;
        oldPath = s;
        newPath = s1;
        fragment = testplayerfragment;
        resultCallback = completioncallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; a null argument throws on unboxing before anything is
        // queued.
        boolean flag = (Boolean) obj;
        if (flag) {
            try {
                ConfigFlags.execute(new RenameTask(activity, oldPath, newPath, fragment, resultCallback));
            } catch (Exception exception) {
                Activity baseactivity = activity;
                ActivityHelper.logError(baseactivity, exception);
                baseactivity.runOnUiThread(new FalseCallbackRunnableA(resultCallback, 1));
            }
        }
        return Unit.INSTANCE;
    }
}
