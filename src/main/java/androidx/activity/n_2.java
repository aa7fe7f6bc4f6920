/*
 * Runs one deferred action chosen by the kind number given at construction, casting the stored
 * target to the type that kind expects. Kind 11 dismisses the VolumeDialog's dialog; every other
 * kind returns without doing anything.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import app.dialog.VolumeDialog;
import com.elreza.timer.AppLockActivity;
import com.elreza.timer.PrivateActivityObserver;

/**
 * Delayed runnables, chosen by kind. Kind 9: PrivateActivityObserver's lock, which opens
 * AppLockActivity over the activity that brought the app to the foreground.
 */
public final class n_2 implements Runnable {
    public final int kind;
    public final Object target;

    public n_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9: {
                PrivateActivityObserver observer = (PrivateActivityObserver) this.target;
                Activity current = observer.currentActivity;
                // If the observer holds no current activity when the runnable fires, no lock
                // screen is started.
                if (current != null) {
                    current.startActivity(new Intent(current, AppLockActivity.class));
                }
                return;
            }
            case 11: {
                ((VolumeDialog) this.target).getDialog().dismiss();
                return;
            }
            default:
                return;
        }
    }
}
