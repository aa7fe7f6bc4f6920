/*
 * Last step after RenameTask's index update. It first posts a CallbackRunnable3 with the result
 * callback to the UI thread. It then continues on the calling thread: it handles the old path,
 * calls FileNameUtils.removeFromIndex on the new path and calls the fragment's scheduleRefresh.
 */
package app.player;

import app.listeners.BaseActivity;
import app.ui2.CallbackRunnable3;
import app.functional.Function0;
import app.functional.Function2;
import mc.Lambda;
import sa.DirectoryUtils;
import sa.FileNameUtils;
import za.RenameFormatOption;
import zb.Unit;

public final class RenameFinishTask extends Lambda implements Function0 {

    public final BaseActivity activity;
    public final String oldPath;
    public final String newPath;
    public final TestPlayerFragment fragment;
    public final Function2<Boolean, RenameFormatOption, Unit> resultCallback;

    public RenameFinishTask(BaseActivity baseactivity, String s, String s1, TestPlayerFragment testplayerfragment, Function2<? super Boolean, ? super RenameFormatOption, Unit> function2) {
        super(0);
        activity = baseactivity;
        oldPath = s;
        newPath = s1;
        fragment = testplayerfragment;
        resultCallback = (Function2<Boolean, RenameFormatOption, Unit>) function2;
    }

    @Override
    public final Object invoke() {
        // The UI callback is queued before any of the steps below, so it is posted even if one of
        // them later throws.
        CallbackRunnable3 callbackrunnable3 = new CallbackRunnable3(resultCallback, 3);
        BaseActivity activity = this.activity;
        activity.runOnUiThread(callbackrunnable3);
        String oldPath = this.oldPath;
        String newPath = this.newPath;
        // replacePath runs only when sc.h_2.g0(oldPath, newPath, true) returns false;
        // removeFromIndex and the refresh run in both cases.
        if (!sc.h_2.g0(oldPath, newPath, true)) {
            DirectoryUtils.replacePath(activity, oldPath, null);
        }
        FileNameUtils.removeFromIndex(activity, newPath);
        fragment.scheduleRefresh();
        return Unit.INSTANCE;
    }
}
