/*
 * Runnable that passes a fixed result, Boolean.TRUE with RenameFormatOption.NONE, to a stored
 * two-argument callback.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;
import za.RenameFormatOption;

public final class CallbackRunnable2 implements Runnable {
    public final int which;
    public final Function2 callback;

    public CallbackRunnable2(Function2 function2, int i) {
        this.which = i;
        this.callback = function2;
    }

    @Override
    public final void run() {
        RenameFormatOption renameFormatOption = RenameFormatOption.NONE;
        int i = this.which;
        Function2 function2 = this.callback;
        // Both branches make the same call, so the value of which has no effect on the outcome,
        // and a null callback makes run() do nothing.
        switch (i) {
            case 0:
                if (function2 != null) {
                    function2.invoke(Boolean.TRUE, renameFormatOption);
                    break;
                }
                break;
            default:
                if (function2 != null) {
                    function2.invoke(Boolean.TRUE, renameFormatOption);
                    break;
                }
                break;
        }
    }
}
