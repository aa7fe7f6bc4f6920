/*
 * Handles the checked-state change of a settings switch in one of two modes fixed at construction.
 * Mode 0 acts only on a user press. Turning the switch on probes BiometricManager for strong, then
 * weak, biometrics, and then shows a not-found toast, opens the system enrollment screen, or
 * starts authentication through the activity's auth helper. Turning it off clears the
 * "is_pass_protected" preference. Every other mode writes the new checked state straight to
 * SettingsStore.
 */
package app.ui2;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import extra.blue.line.adsmanager.aoa.AppOpenManager;
import app.analytics2.AnalyticsLogger;
import biometric.BiometricHelper;
import databinding.SettingsBinding;
import app.recording.SettingsStore;
import com.elreza.timer.App;
import com.elreza.timer.activities.SettingsActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BiometricSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    /**
     * Selects the branch in onCheckedChanged: 0 runs the press-guarded biometric flow, and any
     * other value does a direct preference write.
     */
    public final int mode;

    public BiometricSwitchListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int mode = this.mode;
        SettingsActivity activity = this.activity;
        switch (mode) {
            case 0:
                int defaultFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // isPressed filters out programmatic setChecked calls, such as the ones this
                // method itself makes, so only a user touch runs the lock flow.
                if (compoundButton.isPressed()) {
                    // Analytics failures are swallowed so they cannot stop the switch logic.
                    try {
                        AnalyticsLogger.logEvent(activity, "settings_app_lock_click");
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable error) {
                    }
                    if (isChecked) {
                        activity.getAuthHelper().getClass();
                        // 15 and 255 are BiometricManager's BIOMETRIC_STRONG and BIOMETRIC_WEAK
                        // masks, and a result of 0 means BIOMETRIC_SUCCESS. When strong succeeds,
                        // the weak check is skipped.
                        int strongStatus = BiometricManager.from(activity).canAuthenticate(15);
                        boolean weakAvailable = true;
                        if (strongStatus != 0) {
                            activity.getAuthHelper().getClass();
                            if (BiometricManager.from(activity).canAuthenticate(255) != 0) {
                                activity.getAuthHelper().getClass();
                                // Availability is queried again only to build the debug log line;
                                // both checks have just failed, so it normally logs
                                // false----false.
                                boolean strongAvailable = BiometricManager.from(activity).canAuthenticate(15) == 0;
                                activity.getAuthHelper().getClass();
                                if (BiometricManager.from(activity).canAuthenticate(255) != 0) {
                                    weakAvailable = false;
                                }
                                Log.e("appdebug", "click:   " + strongAvailable + "----" + weakAvailable + " ");
                                Toast.makeText(activity, activity.getString(R.string.biometric_not_found) + "", 0).show();
                                SettingsBinding binding = activity.binding;
                                if (binding != null) {
                                    // With no usable biometric, the switch is forced off and the
                                    // method returns without touching the preference.
                                    binding.biometricSwitch.setChecked(false);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                        SettingsBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Reached when strong or weak biometrics report success. The switch is
                        // turned back off before enrollment or authentication starts, so this
                        // method never leaves it checked.
                        binding2.biometricSwitch.setChecked(false);
                        BiometricHelper authHelper = activity.getAuthHelper();
                        authHelper.getClass();
                        Object noneEnrolled;
                        try {
                            int authenticators = authHelper.authenticators;
                            // 11 is BIOMETRIC_ERROR_NONE_ENROLLED. Up to API 29 the weak mask is
                            // queried, and later versions use the helper's own authenticators. Any
                            // exception counts as "enrolled" and leads to authenticate().
                            noneEnrolled = (Build.VERSION.SDK_INT <= 29 ? authHelper.manager.canAuthenticate(255) : authHelper.manager.canAuthenticate(authenticators)) == 11;
                        } catch (Throwable error) {
                            noneEnrolled = Boolean.FALSE;
                        }
                        if ((Boolean) noneEnrolled) {
                            Application application = activity.getApplication();
                            App app = application instanceof App ? (App) application : null;
                            AppOpenManager appOpenManager = app != null ? app.appOpenManager : null;
                            if (appOpenManager != null) {
                                // The app-open manager is disabled before leaving for system
                                // settings, but only when the Application is an App that has one.
                                appOpenManager.enabled = false;
                            }
                            androidx.activity.a0_2.q = true;
                            BiometricHelper authHelper2 = activity.getAuthHelper();
                            authHelper2.getClass();
                            try {
                                // Picks the enrollment screen by API level: 30 and up uses
                                // BIOMETRIC_ENROLL with the allowed-authenticators extra, 28 to 29
                                // uses FINGERPRINT_ENROLL, and older versions open security
                                // settings.
                                Intent intent = Build.VERSION.SDK_INT >= 30 ? new Intent("android.settings.BIOMETRIC_ENROLL").putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", authHelper2.authenticators) : Build.VERSION.SDK_INT >= 28 ? new Intent("android.settings.FINGERPRINT_ENROLL") : new Intent("android.settings.SECURITY_SETTINGS");
                                // If no activity handles that intent, the general settings screen
                                // opens instead, without a result request. Any other failure here
                                // is swallowed.
                                if (intent.resolveActivity(authHelper2.context.getPackageManager()) != null) {
                                    activity.startActivityForResult(intent, 1001);
                                } else {
                                    activity.startActivity(new Intent("android.settings.SETTINGS"));
                                }
                                Unit unit2 = Unit.INSTANCE;
                            } catch (Throwable error) {
                            }
                        } else {
                            activity.getAuthHelper().authenticate();
                        }
                        return;
                    }
                    // Switching off never asks for authentication; it only clears the flag.
                    SettingsStore.getInstance(activity).preferences.edit().putBoolean("is_pass_protected", false).apply();
                    return;
                }
                return;
            default:
                // Non-zero modes skip the press check, so programmatic changes are stored as well.
                int flag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SettingsStore.getInstance(activity).setPassProtected(isChecked);
                return;
        }
    }
}
