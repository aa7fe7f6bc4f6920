/*
 * Opens the system details page for this app from the settings screen, launching it through the
 * activity's recordAudioLauncher. It also disables the app-open manager, when the application is
 * an App that has one, and sets a static flag before returning.
 */
package app.ui2;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import extra.blue.line.adsmanager.aoa.AppOpenManager;
import com.elreza.timer.App;
import com.elreza.timer.activities.SettingsActivity;
import databinding.SettingsBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OpenAppSettingsAction2 extends Lambda implements Function0 {
    public final SettingsActivity this$0;

    public OpenAppSettingsAction2(SettingsActivity settingsActivity) {
        super(0);
        this.this$0 = settingsActivity;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        SettingsActivity settingsActivity = this.this$0;
        SettingsBinding binding = settingsActivity.binding;
        // Reading binding before the activity has set it throws
        // UninitializedPropertyAccessException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The page is chosen by a package: uri built from the package name of the root view's
        // context.
        intent.setData(Uri.parse("package:" + binding.rootView.getContext().getPackageName()));
        settingsActivity.recordAudioLauncher.launch(intent);
        Application application = this.this$0.getApplication();
        // Any other Application type leaves no manager to disable.
        App app = application instanceof App ? (App) application : null;
        AppOpenManager appOpenManager = app != null ? app.appOpenManager : null;
        if (appOpenManager != null) {
            appOpenManager.enabled = false;
        }
        androidx.activity.a0_2.q = true;
        return Unit.INSTANCE;
    }
}
