package app.drive;

import app.functional.l_2;

/**
 * This adapts the sign-out task's success callback to SignOutAction. The task result is passed
 * through and not used.
 */
public final class SignOutCallback implements z5.f {
    public final l_2 action;


    public SignOutCallback(SignOutAction action) {
        this.action = action;
    }

    @Override
    public final void b(Object result) {
        this.action.j(result);
    }
}
