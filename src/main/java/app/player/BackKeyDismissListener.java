/*
 * Dialog key listener that dismisses the held TagPopup when the Back key (key code 4) is released
 * (action 1, ACTION_UP) while the popup is showing.
 */
package app.player;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.recording.TagPopup;
import com.elreza.timer.fragments.TestPlayerFragment;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final TagPopup dialogController;

    public BackKeyDismissListener(TagPopup tagpopup) {
        dialogController = tagpopup;
    }

    @Override
    public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent) {
        int state = TestPlayerFragment.INITIAL_STATE;
        boolean handled = false;
        // Any Back release returns true, even when the popup is null or hidden, so the dialog's
        // default Back handling is skipped. Key presses and all other keys return false.
        if (i == 4 && keyevent.getAction() == 1) {
            TagPopup tagpopup = dialogController;
            if (tagpopup != null && tagpopup.isShowing()) {
                handled = true;
            }
            if (handled && tagpopup != null) {
                tagpopup.dismiss();
            }
            handled = true;
        }
        return handled;
    }
}
