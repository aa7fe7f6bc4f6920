/*
 * Runs a stored two-argument callback with true and RenameFormatOption.NONE when posted, for
 * example through runOnUiThread.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;
import za.RenameFormatOption;

public final class CallbackRunnable3 implements Runnable {
    public final int index;
    /**
     * May be null; run then does nothing at all.
     */
    public final Function2 callback;

    public CallbackRunnable3(Function2 function2, int i) {
        this.index = i;
        this.callback = function2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RenameFormatOption renameFormatOption = RenameFormatOption.NONE;
        int i = this.index;
        Function2 function2 = this.callback;
        // Every index, including the default branch, makes the same call, so the index does not
        // change the outcome; only a null callback skips it.
        switch (i) {
            case 0:
                if (function2 != null) {
                    function2.invoke(Boolean.TRUE, renameFormatOption);
                    break;
                }
                break;
            case 1:
                if (function2 != null) {
                    function2.invoke(Boolean.TRUE, renameFormatOption);
                    break;
                }
                break;
            case 2:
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
