package app.signin;

import a5.m_2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.a0_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

import z5.l_2;
import z5.z_2;

import zb.i_2;

/**
 * Builds a sign-in intent from a z4.a_2 input. It turns the result intent into an i_2 that holds
 * either the account or the value from g8.b_2.p.
 */
public final class SignInContract extends e.a_2<z4.a_2, i_2<? extends GoogleSignInAccount>> {

    @Override
    public Intent a(ComponentActivity context, Object object) {
        z4.a_2 input = (z4.a_2) object;

        // d() is shifted to a zero-based index. A value of 0 gives -1, and `throw null` then
        // raises NullPointerException.
        int index = input.d()-1;
        if (index == -1) {
            throw null;
        }
        GoogleSignInOptions options = (GoogleSignInOptions) input.d;
        Context appContext = input.a;

        Intent intent;
        // Indexes 0 and 1, and any other unlisted index, get the NO_IMPL action. Index 2 gets
        // APPAUTH_SIGN_IN, and 3 keeps the intent from m_2.a unchanged.
        switch (index){
            case 0:
            case 1:
            default:
                m_2.a.a("getNoImplementationSignInIntent()");
                intent = m_2.a(appContext, options);

                intent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
            case 2:
                m_2.a.a("getFallbackSignInIntent()");
                intent = m_2.a(appContext, options);

                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            case 3:
                intent = m_2.a(appContext, options);
                break;
        }

        return intent;
    }

    @Override
    public i_2<? extends GoogleSignInAccount> c(Intent okResultIntent, int resultCode) {
        Object result;
        // -1 is Activity.RESULT_OK. Any other code, or a null intent, becomes a failure built from
        // Status.z.
        if(resultCode == -1 && okResultIntent != null) {
            h5.a_2 logger = m_2.a;
            Status status = (Status) okResultIntent.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount account = (GoogleSignInAccount) okResultIntent.getParcelableExtra("googleSignInAccount");
            z4.b_2 signInResult;
            // With no account, the status extra is used, falling back to Status.x when that extra
            // is absent.
            if (account == null) {
                signInResult = new z4.b_2(null, status == null ? Status.x : status);
            } else {
                signInResult = new z4.b_2(account, Status.v);
            }

            // l_2.e with the account is used only when signInResult.q.q is at most 0 and an
            // account exists. Otherwise l_2.d is used with the status.
            z_2 task = signInResult.q.q <= 0 && signInResult.s != null ? l_2.e(signInResult.s) : l_2.d(a0_2.j(signInResult.q));

            Exception error = task.h();
            Log.e("", "onCreate: signInActivityLauncher========: " + (error != null ? error.getMessage() : null));
            // Success needs l() true and a non-null i(). Otherwise h() must supply an error, or
            // "Unknown" is thrown.
            if (task.l() && task.i() != null) {
                result = task.i();
            }
            else {
                error = task.h();
                if (error == null) {
                    throw new IllegalStateException("Unknown");
                }
                result = g8.b_2.p(error);
            }
        } else {
            result = g8.b_2.p(a0_2.j(Status.z));
        }

        return new i_2<GoogleSignInAccount>(result);
    }
}
