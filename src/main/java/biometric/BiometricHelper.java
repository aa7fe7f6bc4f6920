package biometric;

import android.os.Build;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.ads.ConfirmListener;

/**
 * Asks for the device's biometric or screen-lock credential through androidx.biometric; a success
 * dismisses the lock (ConfirmListener.onDismiss).
 */
public final class BiometricHelper {
    public final FragmentActivity context;
    public final ConfirmListener listener;
    /** Biometrics or the device credential (PIN, pattern, password). */
    public final int authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL;
    public final BiometricManager manager;

    public BiometricHelper(FragmentActivity activity, ConfirmListener listener) {
        this.context = activity;
        this.listener = listener;
        this.manager = BiometricManager.from(activity);
    }

    public final void authenticate() {
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(ac.voicenote.voicerecorder.audio.R.string.app_name))
                .setSubtitle(context.getString(ac.voicenote.voicerecorder.audio.R.string.lbl_unlockbtn));
        // Up to Android 10 the device credential can't be combined with a biometric class here.
        if (Build.VERSION.SDK_INT <= 29) {
            builder.setDeviceCredentialAllowed(true);
        } else {
            builder.setAllowedAuthenticators(authenticators);
        }
        BiometricPrompt prompt = new BiometricPrompt(context, ContextCompat.getMainExecutor(context), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                listener.onDismiss();
            }
        });
        prompt.authenticate(builder.build());
    }
}
