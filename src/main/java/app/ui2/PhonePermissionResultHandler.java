/*
 * Handles the answer to the phone-state permission request started by
 * RequestPhonePermissionAction. Every answer adds one to the "callpre" count in preferences,
 * stores the granted state in the settings store and sets the call switch to match: checked when
 * granted, unchecked when denied. A denial is split on whether the system would show a rationale,
 * but both denied branches take the same steps.
 */
package app.ui2;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import app.prefs.PreferenceHolder;
import app.recording.SettingsStore;
import com.elreza.timer.activities.SettingsActivity;
import databinding.SettingsBinding;
import app.helpers.ActivityHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PhonePermissionResultHandler extends Lambda implements Function1 {
    public final SettingsActivity this$0;

    public PhonePermissionResultHandler(SettingsActivity settingsActivity) {
        super(1);
        this.this$0 = settingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the grant result as a Boolean; any other type throws ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SettingsActivity settingsActivity = this.this$0;
        if (booleanValue) {
            SettingsStore.getConfig(settingsActivity).setPhonePermissionGranted(true);
            PreferenceHolder preferences = ActivityHelper.getPreferences(settingsActivity);
            Application application = settingsActivity.getApplication();
            // The count is read through the Application and written through the activity, both via
            // ActivityHelper.getPreferences: a stored 2 becomes 3, and a missing key counts as 0
            // and becomes 1. A null Application makes checkNotNull throw before anything is
            // written.
            Integer count = application != null ? Integer.valueOf(ActivityHelper.getPreferences(application).prefs.getInt("callpre", 0) + 1) : null;
            Intrinsics.checkNotNull(count);
            int intValue = count.intValue();
            // apply updates the preferences in memory at once and writes them to disk in the
            // background.
            preferences.prefs.edit().putInt("callpre", intValue).apply();
            SettingsBinding settingsBinding = this.this$0.binding;
            // The switch is set only after the state is saved; a binding not yet set throws and
            // leaves the switch unchanged.
            if (settingsBinding != null) {
                settingsBinding.callSwitch.setChecked(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Right after a denial the rationale check is true when the system still allows asking
            // again, and false when it will not ask again.
            Log.e("alfatage", "click: " + settingsActivity.shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE"));
            if (settingsActivity.shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE")) {
                PreferenceHolder preferences = ActivityHelper.getPreferences(settingsActivity);
                SettingsActivity settingsActivity2 = this.this$0;
                Application application = settingsActivity2.getApplication();
                Integer count = application != null ? Integer.valueOf(ActivityHelper.getPreferences(application).prefs.getInt("callpre", 0) + 1) : null;
                Intrinsics.checkNotNull(count);
                int i = count.intValue();
                SharedPreferences sharedPreferences = preferences.prefs;
                sharedPreferences.edit().putInt("callpre", i).apply();
                // In the rationale branch the count is raised before the flag is cleared; the
                // other branch takes the same steps.
                SettingsStore.getConfig(settingsActivity).setPhonePermissionGranted(false);
                SettingsBinding settingsBinding2 = this.this$0.binding;
                if (settingsBinding2 != null) {
                    settingsBinding2.callSwitch.setChecked(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                PreferenceHolder preferences2 = ActivityHelper.getPreferences(settingsActivity);
                SettingsActivity settingsActivity3 = this.this$0;
                Application application2 = settingsActivity3.getApplication();
                Integer count2 = application2 != null ? Integer.valueOf(ActivityHelper.getPreferences(application2).prefs.getInt("callpre", 0) + 1) : null;
                Intrinsics.checkNotNull(count2);
                int i2 = count2.intValue();
                preferences2.prefs.edit().putInt("callpre", i2).apply();
                SettingsStore.getConfig(settingsActivity).setPhonePermissionGranted(false);
                SettingsBinding settingsBinding3 = this.this$0.binding;
                if (settingsBinding3 != null) {
                    settingsBinding3.callSwitch.setChecked(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
