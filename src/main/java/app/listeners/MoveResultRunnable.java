/*
 * UI-thread step that closes out a move by calling the owner's progress dialog show method with
 * the destination and three booleans derived from the outcome.
 */
package app.listeners;

import java.util.ArrayList;

import copying.ProgressDialogController;
import mc.IntRef;

public final class MoveResultRunnable implements Runnable {
    public final ArrayList updatedPaths;
    public final BaseActivity owner;
    public final IntRef fileCountToCopy;
    public final String destination;

    public MoveResultRunnable(BaseActivity owner, String destination, ArrayList updatedPaths, IntRef fileCountToCopy) {
        this.updatedPaths = updatedPaths;
        this.owner = owner;
        this.fileCountToCopy = fileCountToCopy;
        this.destination = destination;
    }

    @Override
    public final void run() {
        ArrayList updatedPaths = this.updatedPaths;
        IntRef fileCountToCopy = this.fileCountToCopy;
        String destination = this.destination;
        ProgressDialogController progressDialog = owner.progressDialog;
        // With nothing moved, the third argument is true only when every item was skipped (count
        // 0). Otherwise it is true when the moved count reaches the remaining count: 2 moved of 2
        // gives true, and 1 of 3 gives false. The fourth argument is true for exactly one moved
        // file.
        if (updatedPaths.isEmpty()) {
            progressDialog.show(destination, false, fileCountToCopy.element == 0, false);
        } else {
            progressDialog.show(destination, false, fileCountToCopy.element <= updatedPaths.size(), updatedPaths.size() == 1);
        }
    }
}
