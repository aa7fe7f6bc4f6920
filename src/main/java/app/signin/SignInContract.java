package app.signin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.contract.ActivityResultContract;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import kotlin.ResultKt;

/**
 * Builds the sign-in intent of a GoogleSignInClient. It turns the result intent into a
 * kotlin.Result value: the account, or a Result.Failure holding the error.
 */
public final class SignInContract extends ActivityResultContract<GoogleSignInClient, Object> {

    @Override
    public Intent createIntent(Context context, GoogleSignInClient input) {
        return input.getSignInIntent();
    }

    @Override
    public Object parseResult(int resultCode, Intent okResultIntent) {
        Object result;
        // -1 is Activity.RESULT_OK. Any other code, or a null intent, becomes a failure built from
        // Status.RESULT_CANCELED.
        if(resultCode == -1 && okResultIntent != null) {
            Status status = (Status) okResultIntent.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount account = (GoogleSignInAccount) okResultIntent.getParcelableExtra("googleSignInAccount");
            // With no account, the status extra is used, falling back to RESULT_INTERNAL_ERROR when
            // that extra is absent.
            Status resultStatus = account == null ? (status == null ? Status.RESULT_INTERNAL_ERROR : status) : Status.RESULT_SUCCESS;

            Task<GoogleSignInAccount> task = resultStatus.isSuccess() && account != null ? Tasks.forResult(account) : Tasks.forException(new ApiException(resultStatus));

            Exception error = task.getException();
            Log.e("", "onCreate: signInActivityLauncher========: " + (error != null ? error.getMessage() : null));
            // Success needs isSuccessful() and a non-null result. Otherwise the task must hold an
            // error, or "Unknown" is thrown.
            if (task.isSuccessful() && task.getResult() != null) {
                result = task.getResult();
            }
            else {
                error = task.getException();
                if (error == null) {
                    throw new IllegalStateException("Unknown");
                }
                result = ResultKt.createFailure(error);
            }
        } else {
            result = ResultKt.createFailure(new ApiException(Status.RESULT_CANCELED));
        }

        return result;
    }
}
