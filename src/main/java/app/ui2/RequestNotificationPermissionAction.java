/*
 * On API level 33 or higher, calls BaseActivity.requestPermission with request code 20 and a
 * SettingsPermissionResult that handles the outcome; on lower levels it does nothing.
 */
package app.ui2;

import android.os.Build;

import com.elreza.timer.activities.SettingsActivity;

import app.listeners.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestNotificationPermissionAction extends Lambda implements Function0 {
    public final SettingsActivity activity;

    public RequestNotificationPermissionAction(SettingsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SettingsActivity activity = this.activity;
        // Below API 33 no request is made and no result callback runs, so the preference count
        // kept by SettingsPermissionResult is left unchanged.
        if (Build.VERSION.SDK_INT >= 33) {
            BaseActivity.requestPermission(activity, 20, new SettingsPermissionResult(activity));
        }
        return Unit.INSTANCE;

    }
}
