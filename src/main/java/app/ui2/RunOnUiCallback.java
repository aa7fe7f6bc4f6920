/*
 * Zero-argument callback that FileSaveCallback passes as the scan completion. Its b method wraps
 * the stored callback in a ListUpdateRunnable with 0 and posts it to the activity's UI thread.
 */
package app.ui2;

import app.listeners.BaseActivity;

import app.functional.a_2;
import app.functional.p_2;

import mc.k_2;

import models.RenameFormatOption;

public final class RunOnUiCallback extends k_2 implements a_2 {
    public final BaseActivity activity;
    public final p_2<Boolean, RenameFormatOption, zb.k_2> callback;

    public RunOnUiCallback(BaseActivity baseActivity, p_2<? super Boolean, ? super RenameFormatOption, zb.k_2> function2) {
        super(0);
        this.activity = baseActivity;
        // The cast only narrows the generic wildcards; generics are erased at runtime, so no check
        // happens here.
        this.callback = (p_2<Boolean, RenameFormatOption, zb.k_2>) function2;
    }

    @Override
    public final Object b() {
        ListUpdateRunnable runnable = new ListUpdateRunnable(this.callback, 0);
        this.activity.runOnUiThread(runnable);
        return zb.k_2.a;
    }
}
