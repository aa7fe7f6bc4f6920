/*
 * Function object that, when invoked, points an APPLICATION_DETAILS_SETTINGS intent at this app's
 * package and passes it to the fragment's settingsLauncher. It then sets enabled to false on the
 * App's appConfig and assigns true to a0_2.q.
 */
package app.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elreza.timer.App;

import app.core.AppConfig;
import app.functional.Function0;
import mc.Lambda;
import zb.Unit;

public final class OpenAppDetailsSettingsFallbackAction extends Lambda implements Function0 {
    public final HomeFragment fragment;
    public OpenAppDetailsSettingsFallbackAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        HomeFragment homeFragment = this.fragment;
        // The package name comes from the binding's root view, so getBinding throws before
        // onCreateView.
        intent.setData(Uri.parse("package:" + homeFragment.getBinding().rootView.getContext().getPackageName()));
        homeFragment.settingsLauncher.a(intent);
        AppConfig config = null;
        Activity activityH = homeFragment.h();
        Object obj = activityH != null ? activityH.getApplication() : null;
        // A null activity or an application that is not an App leaves config null, and the write
        // is skipped.
        App app = obj instanceof App ? (App) obj : null;
        if (app != null) {
            config = app.appConfig;
        }
        if (config != null) {
            config.enabled = false;
        }
        androidx.activity.a0_2.q = true;
        return Unit.INSTANCE;
    }
}
