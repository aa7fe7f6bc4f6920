/*
 * Runnable that passes a success flag and RenameFormatOption.NONE to a two-argument callback. The
 * action id fixed at construction picks the flag.
 */
package app.ui2;

import app.functional.BiCallback;
import options.RenameFormatOption;

/** Reports a success flag to the callback; even action ids report success. */
public final class ListUpdateRunnable implements Runnable {
    /**
     * Ids 0 and 2 pass TRUE. Id 1 and every other id, including even ones such as 4, reach the
     * FALSE branches.
     */
    public final int actionId;
    /**
     * May be null, in which case run() does nothing.
     */
    public final BiCallback callback;

    public ListUpdateRunnable(BiCallback callback, int i) {
        this.actionId = i;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.actionId;
        BiCallback callback = this.callback;
        RenameFormatOption renameFormatOption = RenameFormatOption.NONE;
        switch (i) {
            case 0:
                if (callback != null) {
                    callback.apply2(Boolean.TRUE, renameFormatOption);
                    return;
                }
                return;
            case 1:
                if (callback != null) {
                    callback.apply2(Boolean.FALSE, renameFormatOption);
                    return;
                }
                return;
            case 2:
                if (callback != null) {
                    callback.apply2(Boolean.TRUE, renameFormatOption);
                    return;
                }
                return;
            default:
                if (callback != null) {
                    callback.apply2(Boolean.FALSE, renameFormatOption);
                    return;
                }
                return;
        }
    }
}
