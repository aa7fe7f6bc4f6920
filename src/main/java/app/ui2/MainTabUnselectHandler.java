package app.ui2;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.elreza.timer.activities.MainActivity;

import helpers.ActivityHelper;

import app.functional.l_2;

import mc.j_2;
import mc.k_2;

/**
 * Tab-unselected listener for the main screen. It only restyles the tab's custom view as
 * unselected and leaves the pager page as it is.
 */
public final class MainTabUnselectHandler extends k_2 implements l_2 {
    public final MainActivity activity;

    public MainTabUnselectHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object j(Object obj) {
        TabLayout.Tab tab = (TabLayout.Tab) obj;
        j_2.e(tab, "it");
        View customView = tab.e;
        MainActivity activity = this.activity;
        ActivityHelper.updateTabView(activity, customView, false);
        return zb.k_2.a;
    }
}
