package app.ui2;

import android.widget.CompoundButton;

import app.tasks.ActivityHost;
import app.recording.SettingsStore;

import com.elreza.timer.activities.SettingsActivity;
import com.elreza.timer.demoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the new checked state straight to SettingsStore without touching any other view. kind 0
 * sets flagOne and 1 sets flagTwo, and both need a SettingsActivity owner. Any other kind sets
 * flagThree and needs a demoActivity owner. A mismatched owner type fails the cast.
 */
public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ActivityHost owner;

    public SettingsCheckedChangeListener(ActivityHost activityHost, int i) {
        this.kind = i;
        this.owner = activityHost;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.kind;
        ActivityHost activityHost = this.owner;
        switch (i) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) activityHost;
                int i2 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                SettingsStore settingsGet = SettingsStore.getInstance(settingsActivity);
                settingsGet.setFlagOne(isChecked);
                break;
            case 1:
                SettingsActivity settingsActivity2 = (SettingsActivity) activityHost;
                int i3 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                SettingsStore settingsGet2 = SettingsStore.getInstance(settingsActivity2);
                settingsGet2.setFlagTwo(isChecked);
                break;
            default:
                demoActivity demoactivity = (demoActivity) activityHost;
                int i4 = demoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(demoactivity, "this$0");
                SettingsStore settingsGet3 = SettingsStore.getInstance(demoactivity);
                settingsGet3.setFlagThree(isChecked);
                break;
        }
    }
}
