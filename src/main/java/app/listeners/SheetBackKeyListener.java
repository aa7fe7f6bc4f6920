/*
 * Dialog key listener that closes the bottom sheet when the back key is released, skipping the
 * dismiss if the activity is finishing or destroyed.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;

public final class SheetBackKeyListener implements DialogInterface.OnKeyListener {
    public final PlayRecordingActivity activity;
    public final BottomSheetDialog dialog;

    public SheetBackKeyListener(PlayRecordingActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        Activity activity = this.activity;
        BottomSheetDialog dialog = this.dialog;
        // Returning true on release consumes it, so the dialog's own back handling does not also
        // run. Every other key, and the back press-down event, returns false and is passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                dialog.dismiss();
            }
            return true;
        }
        return false;
    }
}
