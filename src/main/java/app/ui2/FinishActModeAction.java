/*
 * Takes a tab index as a Number and switches MainActivity between its pages. Index 0 re-enables
 * swiping on the view pager, finds the last TestPlayerFragment registered with the support
 * fragment manager, ends its adapter's action mode and selects tab 0. Any other value re-enables
 * swiping and selects tab 1. It always returns Unit.
 */
package app.ui2;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.elreza.timer.activities.MainActivity;

import com.elreza.timer.fragments.TestPlayerFragment;
import app.recording.selection.SelectionAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.ListIterator;

public final class FinishActModeAction extends Lambda implements Function1 {
    public final MainActivity activity;

    public FinishActModeAction(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {

        // The argument must be a Number; a null or any other type throws here.
        int i = ((Number) obj).intValue();
        MainActivity mainActivity = this.activity;
        if (i == 0) {
            Log.e("alfatage", "finishActMode: ");
            mainActivity.getBinding().viewPager.setUserInputEnabled(true);
            List<Fragment> fragments = mainActivity.getSupportFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
            // Walks from the end of the list, so the most recently added TestPlayerFragment wins
            // when there are several. obj is reused to hold the match, or null when there is none.
            ListIterator<Fragment> it = fragments.listIterator(fragments.size());
            while (true) {
                if (!it.hasPrevious()) {
                    obj = null;
                    break;
                } else {
                    obj = it.previous();
                    if (obj instanceof TestPlayerFragment) {
                        break;
                    }
                }
            }
            // If no fragment was found, obj is null and the action-mode step is skipped instead of
            // failing.
            TestPlayerFragment testPlayerFragment = obj instanceof TestPlayerFragment ? (TestPlayerFragment) obj : null;
            if (testPlayerFragment != null) {
                SelectionAdapter selectionAdapter = testPlayerFragment.getRecordingsAdapter();
                if (selectionAdapter != null) {
                    selectionAdapter.finishActionMode();
                }
            }
            // getTabAt returns null when the tab layout has no tab at that index, so the selection
            // is guarded.
            TabLayout.Tab tab = mainActivity.getBinding().tabLayout.getTabAt(0);
            if (tab != null) {
                tab.select();
            }
        } else {
            mainActivity.getBinding().viewPager.setUserInputEnabled(true);
            // Any index other than 0, such as 2 or -1, lands here and selects tab 1.
            TabLayout.Tab tab2 = mainActivity.getBinding().tabLayout.getTabAt(1);
            if (tab2 != null) {
                tab2.select();
            }
        }
        return Unit.INSTANCE;
    }
}
