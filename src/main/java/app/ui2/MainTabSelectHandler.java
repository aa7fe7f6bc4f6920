package app.ui2;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.elreza.timer.activities.MainActivity;

import helpers.ActivityHelper;

import app.functional.l_2;

import mc.j_2;
import mc.k_2;

/**
 * Tab-selected listener. It first moves the view pager to item tab.d, then restyles the tab's
 * custom view as selected.
 */
public final class MainTabSelectHandler extends k_2 implements l_2 {
    public final MainActivity activity;

    public MainTabSelectHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object j(Object obj) {
        TabLayout.Tab tab = (TabLayout.Tab) obj;
        j_2.e(tab, "it");
        MainActivity activity = this.activity;
        activity.getBinding().viewPager.setCurrentItem(tab.d);
        View customView = tab.e;
        ActivityHelper.updateTabView(activity, customView, true);
        return zb.k_2.a;
    }
}
