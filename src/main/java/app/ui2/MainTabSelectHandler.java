/*
 * Handles a tab being selected. It moves the main activity's view pager to the tab's position and
 * restyles the tab's custom view as selected by passing true to ActivityHelper.updateTabView.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.elreza.timer.activities.MainActivity;

import app.helpers.ActivityHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainTabSelectHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainTabSelectHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        TabLayout.Tab tab = (TabLayout.Tab) obj;
        // A null tab throws here before the pager is touched.
        Intrinsics.checkNotNullParameter(tab, "it");
        MainActivity activity = this.activity;
        activity.getBinding().viewPager.setCurrentItem(tab.getPosition());
        View customView = tab.getCustomView();
        ActivityHelper.updateTabView(activity, customView, true);
        return Unit.INSTANCE;
    }
}
