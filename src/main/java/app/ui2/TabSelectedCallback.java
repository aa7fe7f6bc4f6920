/*
 * One-argument callback that treats its argument as a TabLayout.Tab and passes the tab's custom
 * view, with true, to ActivityHelper.showView on the trimmer activity.
 */
package app.ui2;

import com.google.android.material.tabs.TabLayout;
import com.elreza.timer.activities.AudioTrimmerActivity2;

import app.helpers.ActivityHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TabSelectedCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final AudioTrimmerActivity2 activity;

    public TabSelectedCallback(AudioTrimmerActivity2 audioTrimmerActivity2) {
        super(1);
        this.activity = audioTrimmerActivity2;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Tab argument fails the cast. A null one passes the cast but fails the non-null
        // check on the next line.
        TabLayout.Tab tab = (TabLayout.Tab) obj;
        Intrinsics.checkNotNullParameter(tab, "it");
        ActivityHelper.showView(this.activity, tab.getCustomView(), true);
        return Unit.INSTANCE;
    }
}
