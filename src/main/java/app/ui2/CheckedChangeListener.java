package app.ui2;

import android.widget.CompoundButton;

import app.tasks.ActivityHost;
import app.recording.SettingsStore;
import com.elreza.timer.activities.SettingsActivity;
import com.elreza.timer.demoActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the new checked state to the same stored checkbox option for both hosts.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final ActivityHost host;

    public CheckedChangeListener(ActivityHost activityHost, int i) {
        this.index = i;
        this.host = activityHost;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int i = this.index;
        ActivityHost activityHost = this.host;
        switch (i) {
            case 0:
                // Index 0 requires a SettingsActivity host. Every other index requires a
                // demoActivity. A host of the wrong type throws ClassCastException on the first
                // change.
                SettingsActivity settingsActivity = (SettingsActivity) activityHost;
                int defaultFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                SettingsStore.getConfig(settingsActivity).setCheckboxOption(checked);
                break;
            default:
                demoActivity demoactivity = (demoActivity) activityHost;
                int defaultValue = demoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(demoactivity, "this$0");
                SettingsStore.getConfig(demoactivity).setCheckboxOption(checked);
                break;
        }
    }
}
