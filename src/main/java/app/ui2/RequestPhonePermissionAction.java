/*
 * Starts the phone permission request from the settings screen by calling
 * BaseActivity.requestPermission with 15 and a PhonePermissionResultHandler, which receives the
 * grant result and updates the stored state and the switch.
 */
package app.ui2;

import app.listeners.BaseActivity;
import com.elreza.timer.activities.SettingsActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RequestPhonePermissionAction extends Lambda implements Function0 {
    public final SettingsActivity this$0;

    @Override
    public final Object invoke() {
        final SettingsActivity settingsActivity = this.this$0;
        BaseActivity.requestPermission(settingsActivity, 15, new PhonePermissionResultHandler(settingsActivity));
        return Unit.INSTANCE;
    }

    public RequestPhonePermissionAction(SettingsActivity settingsActivity) {
        super(0);
        this.this$0 = settingsActivity;
    }
}
