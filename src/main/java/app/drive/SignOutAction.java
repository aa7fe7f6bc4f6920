/*
 * Runs as the sign-out success action. It ignores the Void result, clears the provider's account
 * and publishes NoAccount, leaving accountId and needsReauth untouched.
 */
package app.drive;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignOutAction extends Lambda implements Function1 {
    public final DriveProvider2 provider;


    public SignOutAction(DriveProvider2 provider) {
        super(1);
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object object) {
        Void ignored = (Void) object;
        DriveProvider2 provider = this.provider;
        provider.accountState.setValue(null);
        provider.stateFlow.setValue(SignInState.NoAccount.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

}
