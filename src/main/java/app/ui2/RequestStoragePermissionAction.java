/*
 * Calls BaseActivity.requestPermission with request code 2 and a StoragePermissionResult for the
 * outcome, with no API-level check.
 */
package app.ui2;

import com.elreza.timer.activities.SettingsActivity;

import app.listeners.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestStoragePermissionAction extends Lambda implements Function0 {
    public final SettingsActivity activity;

    public RequestStoragePermissionAction(SettingsActivity act) {
        super(0);
        this.activity = act;
    }

    @Override
    public final Object invoke() {
        SettingsActivity activity = this.activity;
        // The result handler is built around the same activity, so it can call onPermissionGranted
        // on it and update its preference count.
        BaseActivity.requestPermission(activity, 2, new StoragePermissionResult(activity));
        return Unit.INSTANCE;
    }
}
