/*
 * Tracks Drive sign-in as two state flows, the account and a SignInState, plus a cached email
 * (accountId) and a needsReauth flag. onSignedIn sets all of these together. resolveState rechecks
 * the account against the device's Google accounts and its drive.file scope. signOut clears the
 * account and state through listeners on the Play services sign-out task. The companion's
 * getInstance hands out one shared instance, and the static helpers buildClient and hasAccount are
 * reused by the sign-in restore coroutine.
 */
package app.drive;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;


import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the Drive sign-in state and exposes it as state flows.
 */
public final class DriveProvider2 {
    /**
     * Null until onSignedIn runs, and null again after a successful sign-out; accountFlow is its
     * read-only view.
     */
    public final MutableStateFlow<GoogleSignInAccount> accountState = StateFlowKt.MutableStateFlow(null);
    public final StateFlow<GoogleSignInAccount> accountFlow = FlowKt.asStateFlow(this.accountState);
    /**
     * Starts at Idle and is written by resolveState, onSignedIn, the sign-out listeners and the
     * restore coroutine.
     */
    public final MutableStateFlow<SignInState> stateFlow = StateFlowKt.MutableStateFlow(SignInState.Idle.INSTANCE);
    public final StateFlow<SignInState> stateObservable = FlowKt.asStateFlow(this.stateFlow);
    /**
     * Sign-out leaves this email in place, so resolveState can still look it up after needsReauth
     * has been set.
     */
    public String accountId;
    public boolean needsReauth;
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
        Intrinsics.checkNotNullParameter(context, "context");
        // This is checked first. Once re-authentication is needed, the cached email being back on
        // the device is enough for LocalSignedIn, even while accountState still holds an account.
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
            String accountName = account.getEmail();
            Intrinsics.checkNotNull(accountName);
            // If the account was removed from the device, this reports SignedOut and sets
            // needsReauth. A later call then takes the LocalSignedIn path once that email is back.
            if (!hasAccount(context, accountName)) {
                SignInState signedOut = SignInState.SignedOut.INSTANCE;
                this.stateFlow.setValue(signedOut);
                this.needsReauth = true;
                return signedOut;
            }

            List requiredScopes = CollectionsKt.listOf(new Scope("https://www.googleapis.com/auth/drive.file"));
            // An account holding other scopes but not drive.file reports MissingScope.
            if (!(new HashSet<>(account.getGrantedScopes())).containsAll(requiredScopes)) {
                SignInState missingScope = SignInState.MissingScope.INSTANCE;
                this.stateFlow.setValue(missingScope);
                return missingScope;
            }
        }

        // Reached only when no check fired, so the state flow keeps whatever value it already had.
        SignInState state = (SignInState)this.stateObservable.getValue();
        return state;
    }

    /**
     * This is true whenever accountState holds an account, even one flagged SignedOut or
     * MissingScope, because those paths leave accountState unchanged.
     */
    public final boolean isSignedIn() {
        return this.accountFlow.getValue() != null;
    }

    /**
     * SignedIn is published last, after the account, accountId and needsReauth have been set.
     */
    public final void onSignedIn(GoogleSignInAccount account) {
        Intrinsics.checkNotNullParameter(account, "account");
        this.accountState.setValue(account);
        this.accountId = account.getEmail();
        this.needsReauth = false;
        this.stateFlow.setValue(SignInState.SignedIn.INSTANCE);
    }

    /**
     * Suspends until the sign-out task completes. The success listener clears the account and
     * publishes NoAccount, and the failure listener publishes Error. The complete listener runs in
     * both cases and resumes the caller, so this returns normally even when sign-out fails.
     */
    public final Object signOut(final Context context, final boolean showMessage, Continuation<? super Unit> completion) {
        SafeContinuation<Unit> continuation = new SafeContinuation<>(IntrinsicsKt.intercepted(completion));
        Task<Void> signOutTask = buildClient(context).signOut();
        SignOutAction signOutAction = new SignOutAction(this);
        signOutTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SignOutCallback(signOutAction));
        signOutTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new SignOutFailureListener(this));
        signOutTask.addOnCompleteListener(new SignOutCompleteListener<>(context, continuation, showMessage));
        // Returns COROUTINE_SUSPENDED if the task is still pending, or Unit if the complete
        // listener has already resumed.
        Object result = continuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Creates the shared instance lazily under the companion's lock, so concurrent first calls
         * get the same object.
         */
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
     * Requests default sign-in plus email and drive.file, the same scope that resolveState and the
     * restore coroutine check for.
     */
    public static GoogleSignInClient buildClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("https://www.googleapis.com/auth/drive.file"))
                .requestEmail()
                .build();
        return GoogleSignIn.getClient(context, options);
    }

    /**
     * Checks whether [accountName] exists in the device's Google
     * account database via [AccountManager].
     */
    public static boolean hasAccount(Context context, String accountName) {
        // Matches the name exactly against each account of type com.google; an empty account list
        // gives false.
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        Intrinsics.checkNotNullExpressionValue(accounts, "getAccountsByType(...)");
        boolean found = false;
        for (Account account : accounts) {
            if (Intrinsics.areEqual(account.name, accountName)) {
                found = true;
                break;
            }
        }

        return found;
    }

    /** True when a Drive account is signed in (a recording can then be uploaded). */
    public final boolean isAvailable() {
        return isSignedIn();
    }
}
