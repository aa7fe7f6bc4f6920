/*
 * Sorts the fragment's recordings in place with a comparator picked from two stored preferences,
 * then redraws them on the main thread. sorting_var picks name or date order, ascending or
 * descending; view_as_var picks the section or grid form of that comparator.
 */
package com.elreza.timer.fragments

import comparators.DateDescendingGridComparator
import comparators.DateDescendingSectionComparator
import comparators.DateGridComparator
import comparators.DateSectionComparator
import comparators.NameDescendingGridComparator
import comparators.NameDescendingSectionComparator
import comparators.NameGridComparator
import comparators.NameSectionComparator
import extensions.ContextExtensions
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TestPlayerFragment.sortRecordings() {
    // If the activity is gone at either lookup, the list is handed back unsorted.
    recordings = recordings.let { list ->
        val sortActivity = activity ?: return@let list
        // sorting_var defaults to 0 and view_as_var to 4, so with nothing stored the list is
        // sorted with NameGridComparator.
        val sorting = ContextExtensions.config(sortActivity)
                .prefs.getInt("sorting_var", 0)
        val viewActivity = activity ?: return@let list
        val viewAs = ContextExtensions.config(viewActivity)
                .prefs.getInt("view_as_var", 4)
        // Example: sorting_var 3 with view_as_var 5 uses DateDescendingSectionComparator; a
        // view_as_var other than 4 or 5, or a sorting_var outside 0 to 3, leaves the order
        // unchanged.
        when (sorting) {
            0 -> {
                when (viewAs) {
                    // Collections.sort reorders the list in place; lists with zero or one item are
                    // skipped.
                    5 -> if (list.size > 1) Collections.sort(
                            list,
                            NameSectionComparator()
                    )
                    4 -> if (list.size > 1) Collections.sort(
                            list,
                            NameGridComparator()
                    )
                }
                // Each branch yields the same list object, sorted or not.
                list
            }
            1 -> {
                when (viewAs) {
                    5 -> if (list.size > 1) Collections.sort(
                            list,
                            NameDescendingSectionComparator()
                    )
                    4 -> if (list.size > 1) Collections.sort(
                            list,
                            NameDescendingGridComparator()
                    )
                }
                list
            }
            2 -> {
                when (viewAs) {
                    5 -> if (list.size > 1) Collections.sort(
                            list,
                            DateSectionComparator()
                    )
                    4 -> if (list.size > 1) Collections.sort(
                            list,
                            DateGridComparator()
                    )
                }
                list
            }
            3 -> {
                when (viewAs) {
                    5 -> if (list.size > 1) Collections.sort(
                            list,
                            DateDescendingSectionComparator()
                    )
                    4 -> if (list.size > 1) Collections.sort(
                            list,
                            DateDescendingGridComparator()
                    )
                }
                list
            }
            else -> list
        }
    }
    // The redraw runs on the main thread, and only while the fragment is still added.
    withContext(Dispatchers.Main) {
        if (isAdded) {
            showRecordings(
                    recordings,
                    update = false,
                    save = false
            )
        }
    }
}
