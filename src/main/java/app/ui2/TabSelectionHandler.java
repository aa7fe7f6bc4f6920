package app.ui2;

import android.view.View;

import app.helpers.ActivityHelper;
import com.google.android.material.tabs.TabLayout;
import com.elreza.timer.activities.AudioTrimmerActivity2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Updates the view of the tab it is given. */
public final class TabSelectionHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final AudioTrimmerActivity2 activity;

    public TabSelectionHandler(AudioTrimmerActivity2 activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // A value that is not a TabLayout.Tab fails this cast, and a null tab is rejected by the
        // check below.
        TabLayout.Tab tab = (TabLayout.Tab) value;
        Intrinsics.checkNotNullParameter(tab, "it");
        View tabView = tab.getCustomView();
        ActivityHelper.updateTab(this.activity, tabView, false);
        return Unit.INSTANCE;
    }
}
