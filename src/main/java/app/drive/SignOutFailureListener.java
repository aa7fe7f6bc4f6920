/*
 * On a failed sign-out, logs the exception twice, once through Log and once to standard error,
 * then publishes it as an Error state. The account stays set.
 */
package app.drive;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class SignOutFailureListener implements OnFailureListener {
    public final DriveProvider2 provider;

    public SignOutFailureListener(DriveProvider2 provider) {
        this.provider = provider;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("SignInProvider", "Sign out failed", (Throwable)e);
        e.printStackTrace();
        this.provider.stateFlow.setValue(new SignInState.Error(e));
    }
}
