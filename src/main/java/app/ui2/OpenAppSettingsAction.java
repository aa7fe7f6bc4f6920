/*
 * Opens the system app-details settings screen for this package through the activity's
 * overlayLauncher. It then sets enabled to false on the App's AppOpenManager, when one exists, and
 * sets a0_2.q to true.
 */
package app.ui2;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.elreza.timer.App;
import com.elreza.timer.activities.SettingsActivity;

import extra.blue.line.adsmanager.aoa.AppOpenManager;
import databinding.SettingsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenAppSettingsAction extends Lambda implements Function0 {
    public final SettingsActivity activity;

    public OpenAppSettingsAction(SettingsActivity act) {
        super(0);
        this.activity = act;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        SettingsActivity activity = this.activity;
        SettingsBinding settingsBinding = activity.binding;
        // binding must be initialized before invoke is called; otherwise this throws an
        // UninitializedPropertyAccessException instead of a NullPointerException.
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The package name comes from the binding root's context. It forms a data Uri of the form
        // package:<name>, which tells the settings screen which app to show.
        intent.setData(Uri.parse("package:" + settingsBinding.root.getContext().getPackageName()));
        activity.overlayLauncher.launch(intent);
        Application application = activity.getApplication();
        // If the Application is not an App instance, app is null and the AppOpenManager step is
        // skipped.
        App app = application instanceof App ? (App) application : null;
        AppOpenManager appConfig = app != null ? app.appOpenManager : null;
        if (appConfig != null) {
            appConfig.enabled = false;
        }
        androidx.activity.a0_2.q = true;
        return Unit.INSTANCE;
    }
}
