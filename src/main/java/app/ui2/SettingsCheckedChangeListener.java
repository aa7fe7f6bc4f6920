package app.ui2;

import android.widget.CompoundButton;

import app.listeners.BaseActivity;
import app.prefs.PreferenceHolder;
import app.recording.SettingsStore;

import com.elreza.timer.activities.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the new checked state straight to SettingsStore without touching any other view. kind 0
 * sets flagOne and 1 sets flagTwo, and both need a SettingsActivity owner. Any other kind sets
 * flagThree and also needs a SettingsActivity owner. A mismatched owner type fails the cast.
 */
public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BaseActivity owner;

    public SettingsCheckedChangeListener(BaseActivity activityHost, int i) {
        this.kind = i;
        this.owner = activityHost;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.kind;
        BaseActivity activityHost = this.owner;
        switch (i) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) activityHost;
                int i2 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                PreferenceHolder settingsGet = SettingsStore.getInstance(settingsActivity);
                settingsGet.setFlagOne(isChecked);
                break;
            case 1:
                SettingsActivity settingsActivity2 = (SettingsActivity) activityHost;
                int i3 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                PreferenceHolder settingsGet2 = SettingsStore.getInstance(settingsActivity2);
                settingsGet2.setFlagTwo(isChecked);
                break;
            default:
                SettingsActivity settingsActivity3 = (SettingsActivity) activityHost;
                int i4 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity3, "this$0");
                PreferenceHolder settingsGet3 = SettingsStore.getInstance(settingsActivity3);
                settingsGet3.setFlagThree(isChecked);
                break;
        }
    }
}
