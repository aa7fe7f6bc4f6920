/*
 * Adapts a Play services success callback to SignOutAction by passing the task result straight
 * through to its invoke.
 */
package app.drive;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SignOutCallback implements OnSuccessListener {
    public final Function1 action;


    public SignOutCallback(SignOutAction action) {
        this.action = action;
    }

    @Override
    public final void onSuccess(Object result) {
        this.action.invoke(result);
    }
}
