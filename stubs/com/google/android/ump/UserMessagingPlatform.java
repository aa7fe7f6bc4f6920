// Stand-in for Google User Messaging Platform com.google.android.ump.UserMessagingPlatform. No consent server is
// reachable: loadConsentForm hands out a plain form whose show opens nothing and reports dismissed at once.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private UserMessagingPlatform() {
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
                                       OnConsentFormLoadFailureListener failureListener) {
        // Loading always succeeds here and the failure listener is never called, while the real
        // library reports load errors through it.
        new Handler(Looper.getMainLooper()).post(() -> successListener.onConsentFormLoadSuccess(new PlainConsentForm()));
    }

    private static final class PlainConsentForm implements ConsentForm {
        private boolean shown;

        @Override
        public void show(Activity activity, OnConsentFormDismissedListener listener) {
            if (shown) {
                listener.onConsentFormDismissed(new FormError(3, "ConsentForm#show can only be invoked once."));
                return;
            }
            shown = true;
            listener.onConsentFormDismissed(null);
        }
    }
}
