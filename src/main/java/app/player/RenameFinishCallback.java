/*
 * Completion step after a document rename's scan. Unless the settings keep timestamps, it sets the
 * new path's modified time to now. It then calls DirectoryUtils.replacePath with the old path and
 * null, and posts a BooleanCallbackRunnable with the result callback to the UI thread.
 * DocumentRenameTask builds it with the new name as s and the old path as s1.
 */
package app.player;

import app.listeners.BaseActivity;
import app.ui2.BooleanCallbackRunnable;
import app.functional.Function0;
import app.functional.Function2;
import mc.Lambda;
import sa.ActivityHelper;
import sa.DirectoryUtils;
import za.RenameFormatOption;
import zb.Unit;

public final class RenameFinishCallback extends Lambda implements Function0 {

    public final BaseActivity activity;
    public final String newPath;
    public final String oldPath;
    public final Function2<Boolean, RenameFormatOption, Unit> resultCallback;

    public RenameFinishCallback(BaseActivity baseactivity, String s, String s1, Function2<? super Boolean, ? super RenameFormatOption, Unit> function2) {
        super(0);
        activity = baseactivity;
        newPath = s;
        oldPath = s1;
        resultCallback = (Function2<Boolean, RenameFormatOption, Unit>) function2;
    }

    @Override
    public final Object invoke() {
        BaseActivity baseactivity = activity;
        if (!ActivityHelper.getSettings(baseactivity).isTimestampKept()) {
            DirectoryUtils.setModified(baseactivity, newPath, System.currentTimeMillis());
        }
        // This call runs whether or not the timestamp step ran, and it comes before the UI
        // callback is posted.
        DirectoryUtils.replacePath(baseactivity, oldPath, null);
        baseactivity.runOnUiThread(new BooleanCallbackRunnable(resultCallback, 5));
        return Unit.INSTANCE;
    }
}
