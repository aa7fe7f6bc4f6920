/*
 * Persists a switch's new checked state straight into the hosting settings screen's SettingsStore
 * config, with the constructor index choosing which setter receives it.
 */
package app.ui2;

import android.widget.CompoundButton;

import app.listeners.BaseActivity;
import app.recording.SettingsStore;
import com.elreza.timer.activities.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the new checked state: index 0 keep screen on, any other index auto gain.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    /**
     * Both branches cast this to SettingsActivity, so any other BaseActivity host throws
     * ClassCastException on the first change.
     */
    public final BaseActivity host;

    public CheckedChangeListener(BaseActivity activityHost, int i) {
        this.index = i;
        this.host = activityHost;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int i = this.index;
        BaseActivity activityHost = this.host;
        switch (i) {
            case 0:
                // Index 0 is the keep-screen-on switch; every other index the auto-gain switch.
                SettingsActivity settingsActivity = (SettingsActivity) activityHost;
                int defaultFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // The value is written exactly as delivered and nothing is read back or redrawn,
                // so the stored flag simply follows the switch.
                SettingsStore.getConfig(settingsActivity).setCheckboxOption(checked);
                break;
            default:
                SettingsActivity settingsActivity2 = (SettingsActivity) activityHost;
                int defaultValue = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                SettingsStore.getConfig(settingsActivity2).setAutoGain(checked);
                break;
        }
    }
}
