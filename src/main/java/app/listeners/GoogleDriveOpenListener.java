/*
 * Handles clicks that either launch the Google Drive app by its package name or dismiss the dialog
 * stored on the drive screen.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elreza.timer.activities.overloads.DriveActivity;

public final class GoogleDriveOpenListener implements View.OnClickListener {

    /** 0 opens the Google Drive app, any other value dismisses the dialog. */
    public final int mode;
    public final DriveActivity activity;

    public GoogleDriveOpenListener(DriveActivity driveActivity, int i) {
        this.mode = i;
        this.activity = driveActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        DriveActivity driveActivity = this.activity;
        switch (mode) {
            case 0:
                DriveActivity.Companion companion = DriveActivity.Companion;
                // The launch intent is null when no launchable package by that name is installed.
                // Starting it then fails, and the catch turns that failure, or any other one, into
                // a short toast.
                Intent launchIntentForPackage = driveActivity.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.docs");
                try {
                    driveActivity.startActivity(launchIntentForPackage);
                    return;
                } catch (Exception e) {
                    Toast.makeText(driveActivity, "Google Drive app is not installed.", 0).show();
                    return;
                }
            default:
                DriveActivity.Companion companion2 = DriveActivity.Companion;
                // This reads the same dialog field the logout listeners use. If no dialog is
                // stored, the click does nothing.
                Dialog dialog = driveActivity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
