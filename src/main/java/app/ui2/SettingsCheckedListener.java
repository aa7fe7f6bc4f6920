package app.ui2;

import android.widget.CompoundButton;

import app.recording.SettingsStore;
import app.tasks.ActivityHost;
import com.elreza.timer.activities.SettingsActivity;
import com.elreza.timer.demoActivity;

/** Stores a switch state; {@code action} selects the settings screen or the demo screen. */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final ActivityHost host;

    public SettingsCheckedListener(ActivityHost host, int action) {
        this.action = action;
        this.host = host;
    }

    /**
     * Action 0 casts the host to SettingsActivity; any other value casts it to demoActivity. A
     * host of the other type throws ClassCastException, so action and host must match.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int action = this.action;
        ActivityHost host = this.host;
        switch (action) {
            case 0:
                {
                    SettingsActivity activity = (SettingsActivity) host;
                    int companion = SettingsActivity.COMPANION;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    SettingsStore.getSettings(activity).setOptionEnabled(isChecked);
                    return;
                }
            default:
                {
                    demoActivity activity = (demoActivity) host;
                    int companion = demoActivity.COMPANION;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    SettingsStore.getSettings(activity).setDemoOptionEnabled(isChecked);
                    return;
                }
        }
    }
}
