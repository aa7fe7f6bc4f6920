// Stand-in for play-services-auth's GoogleSignIn: Google's sign-in service can't be reached here. The
// account comes from the stand-in sign-in screen (internal.SignInHubActivity: a Google account on the
// device) and is kept in play-services-base's real sign-in Storage, as the real library keeps it.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return Storage.getInstance(context).getSavedDefaultGoogleSignInAccount();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Status status = data == null ? null : (Status) data.getParcelableExtra("googleSignInStatus");
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
        if (account == null) {
            return Tasks.forException(new ApiException(status == null ? Status.RESULT_INTERNAL_ERROR : status));
        }
        return Tasks.forResult(account);
    }
}
