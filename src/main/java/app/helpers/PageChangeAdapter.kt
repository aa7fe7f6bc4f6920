package app.helpers

import androidx.viewpager2.widget.ViewPager2

/** A ViewPager2 page callback that hands the selected page's index to [onPageSelected]. */
class PageChangeAdapter(private val onPageSelected: (Int) -> Any?) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        onPageSelected.invoke(position)
    }
}
