package app.drive;

import app.functional.l_2;

import mc.k_2;

public final class SignOutAction extends k_2 implements l_2 {
    public final DriveProvider2 provider;


    public SignOutAction(DriveProvider2 provider) {
        super(1);
        this.provider = provider;
    }

    /**
     * This runs on sign-out success. It clears the cached account and publishes NoAccount, leaving
     * accountId and needsReauth as they were.
     */
    @Override
    public final Object j(Object object) {
        Void ignored = (Void) object;
        DriveProvider2 provider = this.provider;
        provider.accountState.setValue(null);
        provider.stateFlow.setValue(SignInState.NoAccount.INSTANCE);
        return zb.k_2.a;
    }

}
