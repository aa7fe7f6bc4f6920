/*
 * Dismisses the bottom sheet it was built with whenever the view is clicked; the click does the
 * same whatever activity and kind were given, and those two stay readable by other code through
 * public final fields.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;

/**
 * The details sheet's button (kind 1): closes the sheet.
 */
public final class SheetButtonClickListener implements View.OnClickListener {
    public final PlayRecordingActivity activity;
    public final int kind;
    public final BottomSheetDialog dialog;

    public SheetButtonClickListener(PlayRecordingActivity activity, int kind, BottomSheetDialog dialog) {
        this.activity = activity;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
