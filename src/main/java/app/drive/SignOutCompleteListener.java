package app.drive;

import ac.voicenote.voicerecorder.audio.R;

import android.content.Context;
import android.widget.Toast;

public final class SignOutCompleteListener<TResult> implements z5.d_2 {
    public final boolean showMessage;
    public final Context context;
    public final dc.d_2<zb.k_2> continuation;


    public SignOutCompleteListener(Context context, dc.h_2 continuation, boolean showMessage) {
        this.showMessage = showMessage;
        this.context = context;
        this.continuation = continuation;
    }

    /**
     * This runs after both success and failure, so the optional toast appears and the caller
     * resumes in either case. No other listener resumes the continuation.
     */
    @Override
    public final void a(z5.i_2 it) {
        mc.j_2.e(it, "it");
        Toast toast;
        if (showMessage) {
            toast = Toast.makeText(context, context.getString(R.string.singout), Toast.LENGTH_SHORT);
            toast.show();
        }

        zb.k_2 unit = zb.k_2.a;
        continuation.l(unit);
    }
}
