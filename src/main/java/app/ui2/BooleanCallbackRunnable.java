/*
 * Wraps a nullable two-argument callback so it can run as a Runnable, for example through
 * runOnUiThread. The code chosen at construction decides which Boolean is passed: codes 1 and 4
 * pass FALSE, while 0, 2, 3 and every other value pass TRUE. The second argument is always
 * RenameFormatOption.NONE, and a null callback makes run a no-op.
 */
package app.ui2;

import za.RenameFormatOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Invokes the callback, if any, with TRUE or FALSE depending on the code.
 */
public final class BooleanCallbackRunnable implements Runnable {
    public final Function2<Boolean, RenameFormatOption, Unit> callback;
    /**
     * Any int is accepted. A value outside 0 to 4, such as 7, falls to the default branch and
     * behaves like 0.
     */
    public final int code;

    public BooleanCallbackRunnable(Function2<Boolean, RenameFormatOption, Unit> callback, int code) {
        this.code = code;
        this.callback = callback;
    }

    @Override
    public final void run() {
        RenameFormatOption none = RenameFormatOption.NONE;
        int code = this.code;
        Function2<Boolean, RenameFormatOption, Unit> callback = this.callback;
        // Every branch returns right after its single invoke, so the callback runs at most once
        // per run call.
        switch (code) {
            case 0:
                if (callback != null) {
                    callback.invoke(Boolean.TRUE, none);
                    return;
                }
                return;
            case 1:
                if (callback != null) {
                    callback.invoke(Boolean.FALSE, none);
                    return;
                }
                return;
            case 2:
                if (callback != null) {
                    callback.invoke(Boolean.TRUE, none);
                    return;
                }
                return;
            case 3:
                if (callback != null) {
                    callback.invoke(Boolean.TRUE, none);
                    return;
                }
                return;
            case 4:
                if (callback != null) {
                    callback.invoke(Boolean.FALSE, none);
                    return;
                }
                return;
            default:
                if (callback != null) {
                    callback.invoke(Boolean.TRUE, none);
                    return;
                }
                return;
        }
    }
}
