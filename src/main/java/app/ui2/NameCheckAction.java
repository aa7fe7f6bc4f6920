/*
 * Supplier whose get() calls DirectoryUtils.updateName(activity, currentName, null) only when
 * StringChecker.equalsIgnoreCase reports the two names as different, then posts a
 * CallbackRunnable2 with kind 0 through runOnUiThread. The callback, if set, is reached on either
 * path, so the caller gets the same true result whether or not updateName ran. get() itself
 * returns Unit.INSTANCE.
 */
package app.ui2;

import app.functional.Function2;
import app.functional.ResultSupplier;
import base.BaseActivity;
import com.elreza.timer.activities.RecodingActivity;

import internal.Lambda;
import helpers.DirectoryUtils;
import text.StringChecker;
import options.RenameFormatOption;
import core.Unit;

public final class NameCheckAction extends Lambda implements ResultSupplier {
    public final String currentName;
    public final Function2<Boolean, RenameFormatOption, Unit> callback;
    public final String newName;
    public final BaseActivity activity;

    public NameCheckAction(RecodingActivity recodingActivity, String str, String str2, MediaScanCallback mediaScanCallback) {
        super(0);
        this.currentName = str;
        this.newName = str2;
        this.activity = recodingActivity;
        this.callback = mediaScanCallback;
    }

    @Override
    public final Object get() {
        boolean sameName = StringChecker.equalsIgnoreCase(this.currentName, this.newName, true);
        BaseActivity baseActivity = this.activity;
        if (!sameName) {
            DirectoryUtils.updateName(baseActivity, this.currentName, null);
        }
        // Posted after the optional update call returns, so the callback runs only once that work
        // has finished on this thread.
        baseActivity.runOnUiThread(new CallbackRunnable2(this.callback, 0));
        return Unit.INSTANCE;
    }
}
