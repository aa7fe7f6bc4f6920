// Stand-in for play-services-auth-base's GoogleAuthUtil (called by google-api-client-android's
// GoogleAccountCredential): no OAuth server can be reached here, so the token is a local one that the
// local Drive replacement (driveserver.LocalDriveServer) accepts. An account not on the device fails.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
            if (account.name.equals(accountName)) {
                return "local-token:" + accountName;
            }
        }
        throw new GoogleAuthException("BadUsername");
    }

    public static void clearToken(Context context, String token) {
    }
}
