package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.elreza.timer.activities.overloads.DriveActivity;
import helpers.AppHelpers;
import scopes.LifecycleScopes;

/**
 * Mode 1 is wired to the Allow button of the logout dialog.
 */
public final class DriveSignOutListener implements View.OnClickListener {

    /** 0 closes the screen, any other value signs out. */
    public final int mode;
    public final DriveActivity activity;

    public DriveSignOutListener(DriveActivity driveActivity, int i) {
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
                driveActivity.finish();
                return;
            default:
                DriveActivity.Companion companion2 = DriveActivity.Companion;
                // Logout runs as a coroutine in the activity's lifecycle scope. The dismiss and
                // back press below run straight away, not after logout completes.
                AppHelpers.launchAsync(LifecycleScopes.getScope(driveActivity), null, 0, new LogoutSuspendLambda(driveActivity, null), 3);
                Dialog dialog = driveActivity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                driveActivity.onBackPressed();
                return;
        }
    }
}
