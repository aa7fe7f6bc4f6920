/*
 * A coroutine body that restores sign-in from the last account Play services remembers, publishing
 * NoAccount, SignedOut, MissingScope, SignedIn or Error on the provider's shared DriveProvider2.
 * Every failing branch sets account to null. Only an account that has drive.file and is still on
 * the device reaches onSignedIn at the end.
 */
package app.drive;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Restores the last signed-in Google account and updates the sign-in state.
 */
@DebugMetadata(
   c = "com.norvanex.google_drive.DriveProvider$1",
   f = "DriveProvider.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SignInRestoreCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DriveProvider provider;

    public SignInRestoreCoroutine(DriveProvider provider, Continuation<? super SignInRestoreCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.provider = provider;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SignInRestoreCoroutine(this.provider, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each invocation builds a fresh instance through create and runs its body with Unit.
        return ((SignInRestoreCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. The body never suspends, so this
        // check only matters on entry.
        ResultKt.throwOnFailure(result);
        DriveProvider provider = this.provider;
        DriveProvider2 authHolder = provider.authHolder;
        Context context = provider.context;
        GoogleSignInAccount account;
        try {
            account = GoogleSignIn.getLastSignedInAccount(context);
            if (account == null) {
                String accountId = authHolder.accountId;
                MutableStateFlow<SignInState> stateFlow = authHolder.stateFlow;
                // A cached email with no remembered account means an earlier session existed, so
                // this reports SignedOut and sets needsReauth, which lets resolveState later
                // return LocalSignedIn. Without a cached email the state is NoAccount.
                if (accountId != null) {
                    stateFlow.setValue(SignInState.SignedOut.INSTANCE);
                    authHolder.needsReauth = true;
                } else {
                    stateFlow.setValue(SignInState.NoAccount.INSTANCE);
                }
                account = null;
            } else {
                List requiredScopes = CollectionsKt.listOf(new Scope("https://www.googleapis.com/auth/drive.file"));
                // Unlike resolveState, the scope is checked before device presence. An account
                // lacking drive.file therefore gets MissingScope even if it is also gone from the
                // device.
                if (!new HashSet<>(account.getGrantedScopes()).containsAll(requiredScopes)) {
                    authHolder.stateFlow.setValue(SignInState.MissingScope.INSTANCE);
                    account = null;
                } else {
                    String accountName = account.getEmail();
                    Intrinsics.checkNotNull(accountName);
                    if (DriveProvider2.hasAccount(context, accountName)) {
                        // SignedIn and accountId are set here and then set again to the same
                        // values by onSignedIn below.
                        authHolder.stateFlow.setValue(SignInState.SignedIn.INSTANCE);
                        authHolder.accountId = account.getEmail();
                    } else {
                        authHolder.stateFlow.setValue(SignInState.SignedOut.INSTANCE);
                        authHolder.needsReauth = true;
                        account = null;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including the null-email check, is logged and published as an Error
            // state.
            Log.e("SignInProvider", "Error getting last signed in account", e);
            authHolder.stateFlow.setValue(new SignInState.Error(e));
            account = null;
        }
        // Only the SignedIn path leaves account non-null.
        if (account != null) {
            this.provider.authHolder.onSignedIn(account);
        }

        return Unit.INSTANCE;
    }
}
