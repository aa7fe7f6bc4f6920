package com.elreza.timer;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.p_2;
import androidx.activity.z_2;
import androidx.biometric.t_2;

import bindings.ActivityAppLockBinding;

import biometric.BiometricHelper;

import app.ui.ClickListener;

import app.ads.ActionClickListener;
import app.ads.ConfirmListener;

import app.functional.ResultSupplier;

import globals.Globals;

import lang.LazyValue;
import lang.Outcome;

import runtime.FunctionBase;

import screens.BaseActivity;

import app.recording.SettingsStore;

/**
 * Lock screen. On resume it asks for biometric authentication when the lock is enabled, and
 * otherwise dismisses at once.
 */
public final class AppLockActivity extends BaseActivity implements ConfirmListener {
    public static final int STABLE;
    public ActivityAppLockBinding binding;
    public int lockFlag;
    public final LazyValue biometricHelperLazy;

    static {
        STABLE = 0;
    }

    public AppLockActivity() {
        final class HelperFactory extends FunctionBase implements ResultSupplier {
            public HelperFactory() {
                super(0);
            }

            @Override
            public final Object get() {
                AppLockActivity activity = AppLockActivity.this;
                return new BiometricHelper(activity, activity);
            }
        }
        // The helper is created on first use because it takes this activity as both arguments.
        biometricHelperLazy = new LazyValue<>(new HelperFactory());
    }

    @Override
    public final void onDismiss() {
        // Only lockFlag 0 sets "is_pass_protected" to true. Any other value just finishes.
        int lockFlag = this.lockFlag;
        if (lockFlag != 1 && lockFlag == 0) {
            android.support.v4.media.a_2.j(SettingsStore.get(this).prefs, "is_pass_protected", true);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater()
                .inflate(ac.voicenote.voicerecorder.audio.R.layout.activity_app_lock, null, false);
        // missingId always names the view being looked up, so the exception reports the first
        // missing one.
        int missingId = ac.voicenote.voicerecorder.audio.R.id.idImgLock;
        ImageView lockImage = (ImageView) z_2.j(view, ac.voicenote.voicerecorder.audio.R.id.idImgLock);
        if (lockImage != null) {
            missingId = ac.voicenote.voicerecorder.audio.R.id.unlockBtn;
            Button unlockButton = (Button) z_2.j(view, ac.voicenote.voicerecorder.audio.R.id.unlockBtn);
            if (unlockButton != null) {
                binding = new ActivityAppLockBinding((LinearLayout) view, lockImage, unlockButton, 3);
                setContentView((LinearLayout) binding.root);
                // A missing "lock_flag" extra yields 0.
                lockFlag = getIntent().getIntExtra("lock_flag", 0);
                ((Button) binding.button).setOnClickListener(new ActionClickListener(0, this));
                ((ImageView) binding.image).setOnClickListener(new ClickListener(1, this));
                OnBackPressedDispatcher dispatcher = a();
                // Back closes the whole task with finishAffinity instead of returning to the
                // activity underneath.
                p_2 backCallback = new p_2(true) {
                    @Override
                    public final void a() {
                        AppLockActivity.this.finishAffinity();
                    }
                };
                dispatcher.b(backCallback);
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
            LazyValue helperLazy = this.biometricHelperLazy;
            BiometricHelper helper = (BiometricHelper) helperLazy.getValue();
            Object available;
            try {
                int authenticators = helper.authenticators;
                // up to Android 10 the manager is asked with all authenticator flags
                boolean legacyDevice = Build.VERSION.SDK_INT <= 29;
                t_2 manager = helper.manager;
                // Only a result of 0 counts as available. Any other code leads to onDismiss.
                available = (legacyDevice ? manager.a(255) : manager.a(authenticators)) == 0;
            } catch (Throwable e) {
                available = Globals.failure(e);
            }
            // A thrown error during the check counts as unavailable.
            if ((Boolean) (Outcome.errorOf(available) != null ? Boolean.FALSE : available)) {
                ((BiometricHelper) helperLazy.getValue()).authenticate();
                return;
            }
        }
        // Reached when the lock is disabled or authentication is unavailable. With lockFlag 0 this
        // still sets "is_pass_protected".
        onDismiss();
    }

    @Override
    public final void onAccept() {
    }
}
