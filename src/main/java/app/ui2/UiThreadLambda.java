/*
 * Wraps a callback so that invoking this lambda posts a CallbackRunnable3 to the activity's UI
 * thread, which passes true and RenameFormatOption.NONE to the callback.
 */
package app.ui2;

import app.listeners.BaseActivity;
import app.functional.Function0;
import app.functional.Function2;
import mc.Lambda;
import app.rename.RenameFormatOption;
import zb.Unit;

public final class UiThreadLambda extends Lambda implements Function0 {
    public final BaseActivity activity;

    public final Function2<Boolean, RenameFormatOption, Unit> callback;

    public UiThreadLambda(BaseActivity baseActivity, Function2<? super Boolean, ? super RenameFormatOption, Unit> function2) {
        super(0);
        this.activity = baseActivity;
        this.callback = (Function2<Boolean, RenameFormatOption, Unit>) function2;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        // Index 0 is passed, though every index of CallbackRunnable3 makes the same callback call.
        CallbackRunnable3 callbackRunnable3 = new CallbackRunnable3(this.callback, 0);
        BaseActivity baseActivity = this.activity;
        baseActivity.runOnUiThread(callbackRunnable3);
        // Returns at once after posting, so the callback may run later on the UI thread.
        return Unit.INSTANCE;
    }
}
