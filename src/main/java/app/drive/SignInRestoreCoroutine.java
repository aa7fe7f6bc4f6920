package app.drive;

import a5.n_2;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.List;

import app.functional.p_2;

import uc.z_2;

import xc.l_2;

import zb.k_2;

/**
 * Restores the last signed-in Google account and updates the sign-in state.
 */
@fc.e_2(
   c = "com.norvanex.google_drive.DriveProvider$1",
   f = "DriveProvider.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SignInRestoreCoroutine extends fc.i_2 implements p_2 {
    public final DriveProvider provider;

    public SignInRestoreCoroutine(DriveProvider provider, dc.d_2<? super SignInRestoreCoroutine> continuation) {
        super(2, (dc.d_2) continuation);
        this.provider = provider;
    }

    @Override
    public final dc.d_2<k_2> a(Object value, dc.d_2<?> continuation) {
        return (dc.d_2<k_2>) (dc.d_2) new SignInRestoreCoroutine(this.provider, (dc.d_2) continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((SignInRestoreCoroutine) (Object) this.a((z_2) scope, (dc.d_2) continuation)).r(k_2.a);
    }

    // The checks run in order: no cached account, missing drive.file scope, account gone from the
    // device, then signed in. Any exception is logged and published as an Error state.
    @Override
    public final Object r(Object result) {
        ec.a_2 suspended = ec.a_2.COROUTINE_SUSPENDED;
        g8.b_2.x(result);
        DriveProvider provider = this.provider;
        DriveProvider2 authHolder = provider.authHolder;
        Context context = provider.context;
        GoogleSignInAccount account;
        try {
            n_2 storage = n_2.a(context);
            // The cached account is read under the storage object's own lock.
            synchronized (storage) {
                account = storage.b;
            }
            if (account == null) {
                String accountId = authHolder.accountId;
                l_2 stateFlow = authHolder.stateFlow;
                // A leftover accountId means a known account disappeared, so this is SignedOut
                // with reauth pending rather than NoAccount.
                if (accountId != null) {
                    stateFlow.setValue(SignInState.SignedOut.INSTANCE);
                    authHolder.needsReauth = true;
                } else {
                    stateFlow.setValue(SignInState.NoAccount.INSTANCE);
                }
                account = null;
            } else {
                // This scope must match the one requested in buildClient. An account without it is
                // reported as MissingScope and never handed to onSignedIn.
                List requiredScopes = b2.a_2.y(new Scope(1, "https://www.googleapis.com/auth/drive.file"));
                if (!new HashSet<>(account.A).containsAll(requiredScopes)) {
                    authHolder.stateFlow.setValue(SignInState.MissingScope.INSTANCE);
                    account = null;
                } else {
                    String accountName = account.u;
                    mc.j_2.b(accountName);
                    if (DriveProvider2.hasAccount(context, accountName)) {
                        authHolder.stateFlow.setValue(SignInState.SignedIn.INSTANCE);
                        authHolder.accountId = account.u;
                    } else {
                        authHolder.stateFlow.setValue(SignInState.SignedOut.INSTANCE);
                        authHolder.needsReauth = true;
                        account = null;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("SignInProvider", "Error getting last signed in account", e);
            authHolder.stateFlow.setValue(new SignInState.Error(e));
            account = null;
        }
        // Only an account that passed every check reaches onSignedIn, which publishes SignedIn
        // again and clears needsReauth.
        if (account != null) {
            this.provider.authHolder.onSignedIn(account);
        }

        return k_2.a;
    }
}
