/*
 * Handles a tab being unselected by restyling its custom view with false through
 * ActivityHelper.updateTabView. Only the styling changes here; the view pager is left alone,
 * because the select handler moves it to the new tab.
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

public final class MainTabUnselectHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainTabUnselectHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        TabLayout.Tab tab = (TabLayout.Tab) obj;
        Intrinsics.checkNotNullParameter(tab, "it");
        View customView = tab.getCustomView();
        MainActivity activity = this.activity;
        ActivityHelper.updateTabView(activity, customView, false);
        return Unit.INSTANCE;
    }
}
