package app.drive;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import e5.n_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import xc.l_2;

import z5.k_2;
import z5.z_2;

/**
 * Holds the Drive sign-in state and exposes it as state flows.
 */
public final class DriveProvider2 {
    public final l_2 accountState = b2.a_2.c((Object)null);
    public final xc.i_2 accountFlow = new xc.i_2(this.accountState);
    public final l_2 stateFlow = b2.a_2.c(SignInState.Idle.INSTANCE);
    public final xc.i_2 stateObservable = new xc.i_2(this.stateFlow);
    /**
     * This is the name of the last account that signed in. It is kept when that account goes
     * missing, so a returning account can be recognised.
     */
    public String accountId;
    /**
     * This is set when a known account is found signed out, and cleared only by onSignedIn.
     */
    public boolean needsReauth;
    /**
     * The volatile field plus the lock in getInstance give one shared instance across threads.
     */
    public static volatile DriveProvider2 instance;
    public static final DriveProvider2.Companion companion = new DriveProvider2.Companion();


    public DriveProvider2() {
    }


    /**
     * Resolves the sign-in state from the cached account and the accounts on the
     * device, publishing the result where it changes.
     *
     * @return The resolved [SignInState].
     */
    public final SignInState resolveState(Context context) {
        mc.j_2.e(context, "context");
        // A pending reauth whose account is back on the device takes priority over the
        // cached-account checks below.
        if (this.needsReauth) {
            String cachedAccountId = this.accountId;
            if (cachedAccountId != null && hasAccount(context, cachedAccountId)) {
                SignInState localSignedIn = SignInState.LocalSignedIn.INSTANCE;
                this.stateFlow.setValue(localSignedIn);
                return localSignedIn;
            }
        }

        GoogleSignInAccount account = (GoogleSignInAccount)this.accountState.getValue();
        if (account != null) {
            String accountName = account.u;
            mc.j_2.b(accountName);
            // A cached account removed from the device forces reauth before the scope is even
            // checked.
            if (!hasAccount(context, accountName)) {
                SignInState signedOut = SignInState.SignedOut.INSTANCE;
                this.stateFlow.setValue(signedOut);
                this.needsReauth = true;
                return signedOut;
            }

            List requiredScopes = b2.a_2.y(new Scope(1, "https://www.googleapis.com/auth/drive.file"));
            if (!(new HashSet<>(account.A)).containsAll(requiredScopes)) {
                SignInState missingScope = SignInState.MissingScope.INSTANCE;
                this.stateFlow.setValue(missingScope);
                return missingScope;
            }
        }

        // With no cached account, or one that passes both checks, the state published last is
        // returned unchanged.
        SignInState state = (SignInState)this.stateObservable.getValue();
        return state;
    }

    /**
     * This checks the cached account, not stateFlow, so an account in MissingScope still counts as
     * signed in.
     */
    public final boolean isSignedIn() {
        return this.accountFlow.getValue() != null;
    }

    public final void onSignedIn(GoogleSignInAccount account) {
        mc.j_2.e(account, "account");
        this.accountState.setValue(account);
        this.accountId = account.u;
        this.needsReauth = false;
        this.stateFlow.setValue(SignInState.SignedIn.INSTANCE);
    }

    /**
     * This suspends until the sign-out task completes. Success clears the account and publishes
     * NoAccount, failure publishes Error, and the caller resumes either way.
     */
    public final Object signOut(final Context context, dc.d_2 completion, final boolean showMessage) {
        dc.h_2 continuation = new dc.h_2<>(a0.a_2.D(completion));
        z_2 signOutTask = buildClient(context).c();
        SignOutAction signOutAction = new SignOutAction(this);
        signOutTask.d(k_2.a, new SignOutCallback(signOutAction));
        signOutTask.c(k_2.a, new SignOutFailureListener(this));
        // The complete listener is the only one that resumes the continuation, and it runs after
        // both success and failure.
        signOutTask.b(new SignOutCompleteListener<>(context, continuation, showMessage));
        Object result = continuation.a();
        if (result == ec.a_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return zb.k_2.a;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final DriveProvider2 getInstance() {
            synchronized(this) {
                DriveProvider2 current = DriveProvider2.instance;
                if (current == null) {
                    current = new DriveProvider2();
                    DriveProvider2.instance = current;
                }

                return current;
            }
        }

    }
    /**
     * This builds a client from the default sign-in options plus drive.file, the same scope that
     * resolveState and the restore coroutine require.
     */
    public static z4.a_2 buildClient(Context context) {
        mc.j_2.e(context, "context");
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.C;
        new HashSet<>();
        new HashMap<>();
        n_2.i(defaultOptions);
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.s);
        HashMap extensions = GoogleSignInOptions.w(defaultOptions.z);

        Scope driveScope = new Scope(1, "https://www.googleapis.com/auth/drive.file");
        Scope[] extraScopes = new Scope[0];
        scopes.add(driveScope);
        scopes.addAll(Arrays.asList(extraScopes));
        scopes.add(GoogleSignInOptions.D);
        if (scopes.contains(GoogleSignInOptions.G)) {
            Scope replacedScope = GoogleSignInOptions.F;
            if (scopes.contains(replacedScope)) {
                scopes.remove(replacedScope);
            }
        }
        if (defaultOptions.u && (defaultOptions.t == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.E);
        }
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<Scope>(scopes), defaultOptions.t, defaultOptions.u, defaultOptions.v, defaultOptions.w, defaultOptions.x, defaultOptions.y, extensions, defaultOptions.A);
        return new z4.a_2(context, options);
    }

    /**
     * Checks whether [accountName] exists in the device's Google
     * account database via [AccountManager].
     */
    public static boolean hasAccount(Context context, String accountName) {
        // Accounts are matched by exact name among Google-type accounts only. None found means the
        // account is not on the device.
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        mc.j_2.d(accounts, "getAccountsByType(...)");
        boolean found = false;
        for (Account account : accounts) {
            if (mc.j_2.a(account.name, accountName)) {
                found = true;
                break;
            }
        }

        return found;
    }
}
