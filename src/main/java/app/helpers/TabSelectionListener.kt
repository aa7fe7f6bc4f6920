package app.helpers

import com.google.android.material.tabs.TabLayout

/** A TabLayout listener made of two functions: one for the tab selected, one for the tab left. */
class TabSelectionListener(
    private val onSelect: (TabLayout.Tab) -> Any?,
    private val onUnselect: (TabLayout.Tab) -> Any?,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        onSelect(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        onUnselect(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
