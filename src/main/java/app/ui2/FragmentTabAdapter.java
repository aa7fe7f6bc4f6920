/*
 * Feeds a ViewPager2 from a list of (title, fragment) pairs. A position indexes the same list for
 * both the fragment and its id, and an id is the title's hash code widened to long. containsItem
 * answers whether a stored id still matches some tab, so titles should hash differently; two
 * titles with equal hash codes would share one id.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * FragmentStateAdapter over (title, fragment) pairs; item ids are the hash codes of the titles.
 */
public final class FragmentTabAdapter extends FragmentStateAdapter {
    public final List<kotlin.Pair<String, Fragment>> tabs;

    public FragmentTabAdapter(ArrayList<kotlin.Pair<String, Fragment>> tabs, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.tabs = tabs;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the fragment object stored in the pair, so the list owns the instances the
        // adapter hands out.
        return this.tabs.get(position).getSecond();
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public final long getItemId(int position) {
        return (long)this.tabs.get(position).getFirst().hashCode();
    }

    @Override
    public final boolean containsItem(long itemId) {
        List<kotlin.Pair<String, Fragment>> tabs = this.tabs;
        boolean any;
        if (tabs instanceof Collection && tabs.isEmpty()) {
            any = false;
        } else {
            any = false;
            for (kotlin.Pair<String, Fragment> next : tabs) {
                // Widening keeps the sign, so a hash code of -5 compares equal to an itemId of
                // -5L, matching what getItemId produced.
                if (((long)next.getFirst().hashCode()) == itemId) {
                    any = true;
                    break;
                }
            }
        }
        return any;
    }
}
