package app.ui2;

import app.functional.Function1;

import com.google.android.material.tabs.TabLayout;
import com.elreza.timer.activities.AudioTrimmerActivity2;

import internal.Intrinsics;
import internal.Lambda;
import helpers.ActivityHelper;
import core.Unit;

public final class TabSelectedCallback extends Lambda implements Function1 {
    public final AudioTrimmerActivity2 activity;

    public TabSelectedCallback(AudioTrimmerActivity2 audioTrimmerActivity2) {
        super(1);
        this.activity = audioTrimmerActivity2;
    }

    @Override
    public final Object invoke(Object obj) {
        TabLayout.f tab = (TabLayout.f) obj;
        Intrinsics.e(tab, "it");
        ActivityHelper.showView(this.activity, tab.e, true);
        return Unit.INSTANCE;
    }
}
