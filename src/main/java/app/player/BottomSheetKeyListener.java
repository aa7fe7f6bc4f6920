/*
 * Key listener for a Material BottomSheetDialog that closes the dialog when the Back key (code 4)
 * is released (action 1) and consumes that event.
 */
package app.player;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elreza.timer.fragments.TestPlayerFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetKeyListener implements DialogInterface.OnKeyListener {
    public final BottomSheetDialog dialog;

    public BottomSheetKeyListener(BottomSheetDialog bottomsheetdialog) {
        dialog = bottomsheetdialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyevent) {
        int state = TestPlayerFragment.INITIAL_STATE;
        // The Back press and every other key return false, so the dialog's own handling still
        // applies to them.
        if (i == 4 && keyevent.getAction() == 1) {
            dialog.dismiss();
            return true;
        } else {
            return false;
        }
    }
}
