/*
 * Delivers a stored boolean result to a Function2, together with RenameFormatOption.NONE.
 * RenameFileTask creates it with the rename outcome and posts it to the UI thread. A null callback
 * makes run do nothing.
 */
package app.ui2;

import za.RenameFormatOption;
import kotlin.jvm.functions.Function2;

public final class CallbackRunnable implements Runnable {
    public final Function2 callback;
    public final int mode;
    public final boolean flag;

    public CallbackRunnable(Function2 function2, boolean z, int i) {
        this.mode = i;
        this.callback = function2;
        this.flag = z;
    }


    @Override
    public final void run() {
        RenameFormatOption renameFormatOption = RenameFormatOption.NONE;
        int i = this.mode;
        boolean bool = this.flag;
        Function2 function2 = this.callback;
        // Both branches behave the same, so mode has no effect on what is passed.
        switch (i) {
            case 0:
                if (function2 != null) {
                    function2.invoke(bool, renameFormatOption);
                    return;
                }
                return;
            default:
                if (function2 != null) {
                    function2.invoke(bool, renameFormatOption);
                    return;
                }
                return;
        }

    }
}
