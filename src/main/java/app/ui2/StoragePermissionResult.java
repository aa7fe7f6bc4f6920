/*
 * Handles the storage permission result for SettingsActivity. A grant calls onPermissionGranted
 * and adds one to the preference count. A denial adds one only when the activity should show a
 * rationale for WRITE_EXTERNAL_STORAGE, and otherwise does nothing.
 */
package app.ui2;

import android.app.Application;

import com.elreza.timer.activities.SettingsActivity;

import app.prefs.PreferenceHolder;
import app.helpers.ActivityHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoragePermissionResult extends Lambda implements Function1 {
    public final SettingsActivity activity;

    public StoragePermissionResult(SettingsActivity act) {
        super(1);
        this.activity = act;
    }

    @Override
    public final Object invoke(Object obj) {

        boolean mode = (Boolean) obj;
        Integer num = null;
        SettingsActivity settingsActivity = this.activity;
        if (mode) {
            settingsActivity.onPermissionGranted();
            PreferenceHolder preference = ActivityHelper.getPreferenceHolder(settingsActivity);
            Application application = settingsActivity.getApplication();
            if (application != null) {
                // The count is read through the Application context and stored through the
                // activity's holder, so a stored 0 becomes 1.
                num = ActivityHelper.getPreferenceHolder(application).getCount() + 1;
            }
            // Throws if getApplication returned null, since num was never set.
            Intrinsics.checkNotNull(num);
            preference.setCount(num);
        } else if (settingsActivity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            PreferenceHolder preference2 = ActivityHelper.getPreferenceHolder(settingsActivity);
            Application application2 = settingsActivity.getApplication();
            if (application2 != null) {
                num = ActivityHelper.getPreferenceHolder(application2).getCount() + 1;
            }
            Intrinsics.checkNotNull(num);
            preference2.setCount(num);
        }
        return Unit.INSTANCE;
    }
}
