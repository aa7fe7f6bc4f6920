/*
 * Function object that, when invoked, points an APPLICATION_DETAILS_SETTINGS intent at this app's
 * package and launches it through settingsLauncher. The result reaches the app.ui.compat
 * ActivityResultHandler kind 5 registered in HomeFragment. It then disables the App's
 * AppOpenManager and assigns true to a0_2.q.
 */
package app.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elreza.timer.App;

import extra.blue.line.adsmanager.aoa.AppOpenManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OpenAppDetailsSettingsAltAction extends Lambda implements Function0 {
    public final HomeFragment fragment;
    public OpenAppDetailsSettingsAltAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        HomeFragment homeFragment = this.fragment;
        // getBinding throws if the fragment's view has not been created yet.
        intent.setData(Uri.parse("package:" + homeFragment.getBinding().rootView.getContext().getPackageName()));
        homeFragment.settingsLauncher.launch(intent);
        AppOpenManager config = null;
        // Calls getActivity() directly, the same value HomeFragment.h() returns.
        Activity activityH = homeFragment.getActivity();
        Object obj = activityH != null ? activityH.getApplication() : null;
        // Any application that is not an App skips the enabled write.
        App app = obj instanceof App ? (App) obj : null;
        if (app != null) {
            config = app.appOpenManager;
        }
        if (config != null) {
            config.enabled = false;
        }
        androidx.activity.a0_2.q = true;
        return Unit.INSTANCE;
    }
}
