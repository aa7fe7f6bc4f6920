/*
 * Handles a drive-screen click that either closes the screen or signs out. In sign-out mode it
 * starts the logout work as a coroutine on the activity's lifecycle scope. It then dismisses the
 * shared dialog and goes back at once, without waiting for that work to finish.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.elreza.timer.activities.overloads.DriveActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
                // The coroutine belongs to the activity's lifecycleScope, so it is cancelled when
                // the activity is destroyed. Its body is a LogoutSuspendLambda built around this
                // activity.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(driveActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new LogoutSuspendLambda(driveActivity).invoke(continuation));
                Dialog dialog = driveActivity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                driveActivity.onBackPressed();
                return;
        }
    }
}
