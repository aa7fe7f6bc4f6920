/*
 * Runnable that tells a result callback the operation failed, passing FALSE and
 * RenameFormatOption.NONE. CopyFileResultHandler posts it with kind 0 to the UI thread when
 * scheduling a move throws.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;
import za.RenameFormatOption;

public final class FalseCallbackRunnableA implements Runnable {

    public FalseCallbackRunnableA(Function2 function2, int i) {
        this.kind = i;
        this.callback = function2;
    }

    public final void run() {
        RenameFormatOption renameFormatOption = RenameFormatOption.NONE;
        int kind = this.kind;
        Function2 function2 = this.callback;
        // Every kind reaches the same call, and a null callback is skipped without error.
        switch (kind) {
            case 0:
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

    public final int kind;

    public final Function2 callback;
}
