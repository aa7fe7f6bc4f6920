package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;

import app.recording.SettingsStore;
import app.listeners.BaseActivity;
import com.elreza.timer.activities.SettingsActivity;

/** Stores a switch state; {@code action} selects the settings screen switch (0 echo cancel, other values ask for a name). */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final BaseActivity host;

    public SettingsCheckedListener(BaseActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    /**
     * Action 0 casts the host to SettingsActivity; any other value does too. A
     * host of the other type throws ClassCastException, so action and host must match.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int action = this.action;
        BaseActivity host = this.host;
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
                    SettingsActivity activity = (SettingsActivity) host;
                    int companion = SettingsActivity.COMPANION;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    SettingsStore.getSettings(activity).setDemoOptionEnabled(isChecked);
                    return;
                }
        }
    }
}
