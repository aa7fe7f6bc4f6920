/*
 * Shows the lock screen. On each resume it starts the biometric prompt through BiometricHelper if
 * the lock setting is on and the device reports that it can authenticate. Otherwise it dismisses
 * at once: onDismiss marks "is_pass_protected" when lock_flag is 0, then finishes. Pressing back
 * closes the whole task.
 */
package com.elreza.timer;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.biometric.BiometricManager;

import bindings.ActivityAppLockBinding;

import biometric.BiometricHelper;

import app.ui.ClickListener;

import app.ads.ActionClickListener;
import app.ads.ConfirmListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.listeners.BaseActivity;

import app.recording.SettingsStore;

public final class AppLockActivity extends BaseActivity implements ConfirmListener {
    public static final int STABLE;
    public ActivityAppLockBinding binding;
    /**
     * This holds the "lock_flag" intent extra, which defaults to 0 when the extra is absent.
     */
    public int lockFlag;
    public final Lazy<BiometricHelper> biometricHelperLazy;
    public static final int LOCK_ID = 0;
    public static final int requestCode = 0;

    static {
        STABLE = 0;
    }

    public AppLockActivity() {
        // The helper is built on first use in onResume, after the activity has been created.
        biometricHelperLazy = LazyKt.lazy(() -> new BiometricHelper(AppLockActivity.this, AppLockActivity.this));
    }

    @Override
    public final void onDismiss() {
        int lockFlag = this.lockFlag;
        // The condition reduces to lockFlag == 0. For any other value nothing is written and the
        // activity only finishes.
        if (lockFlag != 1 && lockFlag == 0) {
            SettingsStore.get(this).prefs.edit().putBoolean("is_pass_protected", true).apply();
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater()
                .inflate(ac.voicenote.voicerecorder.audio.R.layout.activity_app_lock, null, false);
        // missingId follows each lookup, so the exception names the first view that is missing.
        // For example, if unlockBtn is absent the message ends with its resource name.
        int missingId = ac.voicenote.voicerecorder.audio.R.id.idImgLock;
        ImageView lockImage = (ImageView) view.findViewById(ac.voicenote.voicerecorder.audio.R.id.idImgLock);
        if (lockImage != null) {
            missingId = ac.voicenote.voicerecorder.audio.R.id.unlockBtn;
            Button unlockButton = (Button) view.findViewById(ac.voicenote.voicerecorder.audio.R.id.unlockBtn);
            if (unlockButton != null) {
                binding = new ActivityAppLockBinding((LinearLayout) view, lockImage, unlockButton, 3);
                setContentView((LinearLayout) binding.root);
                lockFlag = getIntent().getIntExtra("lock_flag", 0);
                ((Button) binding.button).setOnClickListener(new ActionClickListener(0, this));
                ((ImageView) binding.image).setOnClickListener(new ClickListener(1, this));
                OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
                // The callback is enabled from the start. finishAffinity closes this activity and
                // those below it in the task, so back cannot return to the screens beneath the
                // lock.
                OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
                    @Override
                    public final void handleOnBackPressed() {
                        AppLockActivity.this.finishAffinity();
                    }
                };
                dispatcher.addCallback(backCallback);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (SettingsStore.get(this).isLockEnabled()) {
            BiometricHelper helper = this.biometricHelperLazy.getValue();
            boolean available;
            try {
                int authenticators = helper.authenticators;
                // up to Android 10 the manager is asked with all authenticator flags
                boolean legacyDevice = Build.VERSION.SDK_INT <= 29;
                BiometricManager manager = helper.manager;
                // canAuthenticate returns 0 when authentication is possible. Any other code, or
                // any exception thrown here, counts as unavailable.
                available = (legacyDevice ? manager.canAuthenticate(255) : manager.canAuthenticate(authenticators)) == 0;
            } catch (Throwable e) {
                available = false;
            }
            if (available) {
                // The method returns without dismissing while the prompt is up.
                helper.authenticate();
                return;
            }
        }
        // When the lock is off, or no authenticator is available, the screen dismisses straight
        // away.
        onDismiss();
    }

    @Override
    public final void onAccept() {
    }
}
