/*
 * Completion listener for the sign-out task, run whether sign-out succeeded or failed. It
 * optionally shows a short toast with R.string.singout and then resumes the suspended signOut
 * caller.
 */
package app.drive;

import ac.voicenote.voicerecorder.audio.R;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class SignOutCompleteListener<TResult> implements OnCompleteListener<TResult> {
    public final boolean showMessage;
    public final Context context;
    public final Continuation<Unit> continuation;


    public SignOutCompleteListener(Context context, Continuation<Unit> continuation, boolean showMessage) {
        this.showMessage = showMessage;
        this.context = context;
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task<TResult> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Toast toast;
        if (showMessage) {
            toast = Toast.makeText(context, context.getString(R.string.singout), Toast.LENGTH_SHORT);
            toast.show();
        }

        Unit unit = Unit.INSTANCE;
        // Resumes with success even after a failure, so signOut never throws for a failed task.
        // Callers learn of the failure only through the Error state.
        continuation.resumeWith(unit);
    }
}
