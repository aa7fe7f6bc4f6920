/*
 * Reports failure to a callback: run invokes the Function2 with Boolean.FALSE and
 * RenameFormatOption.NONE, and does nothing if the callback is null. RenameAsyncAction posts it
 * with mode 0 through runOnUiThread when it receives false.
 */
package app.ui2;

import za.RenameFormatOption;
import kotlin.jvm.functions.Function2;

public final class CallbackFalseRunnable implements Runnable {

    /**
     * May be null; run checks it before invoking.
     */
    public final Function2 callback;
    public final int mode;

    public CallbackFalseRunnable(Function2 function2, int i) {
        this.mode = i;
        this.callback = function2;
    }


    @Override
    public final void run() {
        RenameFormatOption renameFormatOption = RenameFormatOption.NONE;
        int i = this.mode;
        Function2 function2 = this.callback;
        // Every mode makes the same call, so the mode value never changes the outcome, and a null
        // callback makes run a no-op.
        switch (i) {
            case 0:
                if (function2 != null) {
                    function2.invoke(Boolean.FALSE, renameFormatOption);
                    return;
                }
                return;
            case 1:
                if (function2 != null) {
                    function2.invoke(Boolean.FALSE, renameFormatOption);
                    return;
                }
                return;
            case 2:
                if (function2 != null) {
                    function2.invoke(Boolean.FALSE, renameFormatOption);
                    return;
                }
                return;
            default:
                if (function2 != null) {
                    function2.invoke(Boolean.FALSE, renameFormatOption);
                    return;
                }
                return;
        }

    }
}
