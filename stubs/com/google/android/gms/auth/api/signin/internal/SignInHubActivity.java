// Stand-in for play-services-auth's sign-in screen (SignInHubActivity): Google's sign-in service can't be
// reached here. It signs in with the Google account on the device (AccountManager type "com.google"; the
// one named by extra "authAccount" if given, else the first), grants the scopes the options ask for,
// stores the account like the real library (Storage) and returns it in the real result extras
// ("googleSignInAccount", "googleSignInStatus"). With no Google account on the device it is cancelled.
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_OPTIONS = "signInOptions";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInOptions options = getIntent().getParcelableExtra(EXTRA_OPTIONS);
        String wanted = getIntent().getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        Account chosen = null;
        for (Account account : AccountManager.get(this).getAccountsByType("com.google")) {
            if (chosen == null || account.name.equals(wanted)) {
                chosen = account;
            }
        }
        if (chosen == null || options == null) {
            setResult(RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", Status.RESULT_CANCELED));
        } else {
            Scope[] scopes = options.getScopeArray();
            GoogleSignInAccount account = scopes.length == 0 ? GoogleSignInAccount.fromAccount(chosen)
                    : GoogleSignInAccount.fromAccountAndScopes(chosen, scopes[0], scopes);
            Storage.getInstance(this).saveDefaultGoogleSignInAccount(account, options);
            setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", account)
                    .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        }
        finish();
    }
}
