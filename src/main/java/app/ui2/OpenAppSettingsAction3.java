/*
 * Opens the system app-details settings screen for this package through the activity's
 * overlayLauncher. It then disables the App's AppOpenManager when one is available and sets the
 * static q to true.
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

public final class OpenAppSettingsAction3 extends Lambda implements Function0 {
    public final SettingsActivity activity;

    public OpenAppSettingsAction3(SettingsActivity settingsActivity) {
        super(0);
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        SettingsActivity settingsActivity = this.activity;
        SettingsBinding settingsBinding = settingsActivity.binding;
        AppOpenManager appConfig = null;
        // The binding must already be initialized; otherwise Kotlin's helper throws
        // UninitializedPropertyAccessException, and the throw null after it is never reached.
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The settings action expects a "package:<name>" URI, with the name taken from the
        // binding's root context.
        intent.setData(Uri.parse("package:" + settingsBinding.root.getContext().getPackageName()));
        settingsActivity.overlayLauncher.launch(intent);
        Application application = settingsActivity.getApplication();
        // If the Application is not an App, the app-open manager is left untouched.
        App app = application instanceof App ? (App) application : null;
        if (app != null) {
            appConfig = app.appOpenManager;
        }
        if (appConfig != null) {
            appConfig.enabled = false;
        }
        androidx.activity.a0_2.q = true;
        return Unit.INSTANCE;
    }
}
