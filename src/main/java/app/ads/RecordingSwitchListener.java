/*
 * Writes each checked-state change straight into SettingsStore.setSwitchEnabled, so the stored
 * value follows the widget; the compound button argument is ignored. A null activity throws before
 * the store is touched.
 */
package app.ads;

import android.widget.CompoundButton;

import com.elreza.timer.demoActivity;

import app.recording.SettingsStore;
import kotlin.jvm.internal.Intrinsics;

public final class RecordingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final demoActivity activity;

    public RecordingSwitchListener(demoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
        int i = demoActivity.DEFAULT_VALUE;
        demoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SettingsStore.getInstance(activity).setSwitchEnabled(flag);
    }
}
