/*
 * Forwards a compound button's checked state to one of two SettingsStore flags, chosen by the
 * action given at construction.
 */
package app.ads;

import android.widget.CompoundButton;

import com.elreza.timer.demoActivity;

import app.recording.SettingsStore;
import kotlin.jvm.internal.Intrinsics;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final demoActivity activity;
    public final int action;

    public SettingToggleListener(demoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
        int action = this.action;
        demoActivity activity = this.activity;

        // Action 0 writes setPrimaryToggle; any other value, for example 1 or -1, writes
        // setSecondaryToggle, so an unexpected action never fails but always lands in the
        // secondary flag.
        switch (action) {
            case 0: {
                int i = demoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SettingsStore.getInstance(activity).setPrimaryToggle(flag);
                break;
            }
            default: {
                int i = demoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SettingsStore.getInstance(activity).setSecondaryToggle(flag);
            }
        }

    }
}
