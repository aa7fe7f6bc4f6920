/*
 * Handles clicks that open or close the logout confirmation on the drive screen. Mode 0 checks
 * connectivity, builds a Dialog from the logout layout, stores it in the activity's dialog field,
 * sizes it, wires its two buttons and shows it. The cancel button gets a new instance of this
 * class in mode 1, which dismisses that same stored dialog, and the allow button gets a
 * DriveSignOutListener in mode 1. Both close paths read driveActivity.dialog, so they only act
 * once the open path has built a dialog.
 */
package app.listeners;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.elreza.timer.activities.overloads.DriveActivity;
import databinding.DriveBinding;
import app.dispatch.WindowUtils;

public final class DriveLogoutDialogListener implements View.OnClickListener {

    /** 0 opens the logout dialog, any other value dismisses it. */
    public final int mode;
    public final DriveActivity activity;

    public DriveLogoutDialogListener(DriveActivity driveActivity, int i) {
        this.mode = i;
        this.activity = driveActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Window window;
        int mode = this.mode;
        DriveActivity driveActivity = this.activity;
        switch (mode) {
            case 0:
                DriveActivity.Companion companion = DriveActivity.Companion;
                // With no network, the dialog opens only if the binding's switch is checked.
                // Otherwise a short toast is shown and no dialog is built.
                if (!DriveActivity.isNetworkConnected(driveActivity)) {
                    DriveBinding binding = driveActivity.binding;
                    if (!binding.switchView.isChecked()) {
                        Toast.makeText(driveActivity, String.valueOf(driveActivity.getString(R.string.internet_not)), 0).show();
                        return;
                    }
                }
                // This replaces any dialog stored earlier. The field is what the cancel and allow
                // listeners dismiss later.
                driveActivity.dialog = new Dialog(driveActivity);
                driveActivity.dialog.setContentView(R.layout.logout_view_bottom_sheet);
                Dialog dialog2 = driveActivity.dialog;
                if (dialog2 != null) {
                    dialog2.setCancelable(false);
                }
                Dialog dialog3 = driveActivity.dialog;
                if (dialog3 != null) {
                    dialog3.setOnShowListener(new DialogShowListener());
                }
                Dialog dialog4 = driveActivity.dialog;
                if ((dialog4 != null ? dialog4.getWindow() : null) != null) {
                    Dialog dialog5 = driveActivity.dialog;
                    if (!(dialog5 == null || (window = dialog5.getWindow()) == null)) {
                        WindowUtils.setBackgroundColor(0, window);
                    }
                    Dialog dialog6 = driveActivity.dialog;
                    if (dialog6 != null) {
                        dialog6.setCancelable(false);
                    }
                }
                Dialog dialog7 = driveActivity.dialog;
                if (!(dialog7 == null || (window = dialog7.getWindow()) == null)) {
                    // Dialog takes 90% of the screen width
                    Resources system = Resources.getSystem();
                    DisplayMetrics displayMetrics = system.getDisplayMetrics();
                    // The width comes from the system display metrics, not the activity's. On a
                    // screen 1080 pixels wide it becomes (int)(1080 * 0.9f) = 972, and -2
                    // (WRAP_CONTENT) lets the height fit the content.
                    window.setLayout((int) (new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * 0.9f), -2);
                }
                Dialog dialog8 = driveActivity.dialog;
                if (dialog8 != null) {
                    dialog8.setCancelable(false);
                }
                Dialog dialog9 = driveActivity.dialog;
                if (dialog9 != null) {
                    Button cancelButton = dialog9.findViewById(R.id.cancel_BT);
                    if (cancelButton != null) {
                        // Cancel gets mode 1 of this listener, which only dismisses the dialog
                        // stored on the activity.
                        cancelButton.setOnClickListener(new DriveLogoutDialogListener(driveActivity, 1));
                    }
                }
                Dialog dialog10 = driveActivity.dialog;
                if (dialog10 != null) {
                    Button allowButton = dialog10.findViewById(R.id.AllowBT);
                    if (allowButton != null) {
                        // Allow gets the sign-out listener in mode 1, which starts the logout,
                        // dismisses this dialog and goes back.
                        allowButton.setOnClickListener(new DriveSignOutListener(driveActivity, 1));
                    }
                }
                Dialog dialog11 = driveActivity.dialog;
                if (dialog11 != null) {
                    // If the layout lacks either button, the dialog still shows, just without that
                    // click handler.
                    dialog11.show();
                    return;
                }
                return;
            default:
                DriveActivity.Companion companion2 = DriveActivity.Companion;
                // This dismisses whatever dialog is stored. If mode 0 never built one, the click
                // does nothing.
                Dialog dialog12 = driveActivity.dialog;
                if (dialog12 != null) {
                    dialog12.dismiss();
                    return;
                }
                return;
        }
    }
}
