/*
 * Wraps a callback as a zero-argument Kotlin function. Invoking it posts the stored two-argument
 * callback to the host activity's UI thread inside a ListUpdateRunnable with mode 2 and returns
 * Unit at once, so the caller can be on any thread.
 */
package app.player;

import base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import models.RenameFormatOption;
import app.ui2.ListUpdateRunnable;

public final class ListUpdateAction extends Lambda implements Function0 {
    public final BaseActivity host;
    public final Function2<Boolean, RenameFormatOption, Unit> callback;

    public ListUpdateAction(BaseActivity baseActivity, Function2<? super Boolean, ? super RenameFormatOption, Unit> function2) {
        super(0);
        this.host = baseActivity;
        // The cast from the wildcard type is unchecked; it only narrows how the callback is
        // declared.
        this.callback = (Function2<Boolean, RenameFormatOption, Unit>) function2;
    }

    @Override
    public final Object invoke() {
        ListUpdateRunnable listUpdateRunnable = new ListUpdateRunnable(this.callback, 2);
        this.host.runOnUiThread(listUpdateRunnable);
        return Unit.INSTANCE;
    }
}
