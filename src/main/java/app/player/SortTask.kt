/*
 * Sorts the fragment's allRecordings list in place by a comparator chosen from two saved
 * preferences, then refreshes the recordings view on the main thread. The sorting_var value
 * (default 0) picks one of four pairs, and view_as_var (default 4) picks the comparator within
 * that pair. The list is written back to allRecordings whether or not it was sorted.
 */
package app.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TestPlayerFragment.SortTask() {
    val recordsListTmp = allRecordings
    val ac = activity

    if (ac != null) {
        val sortVar = helpers.getConfig(ac).prefs
            .getInt("sorting_var", 0)

        // activity is read and null-checked again before the second preference lookup; if either
        // read is null, no sorting happens, but the list is still written back and the view
        // refreshed.
        val ac1 = activity

        if (ac1 != null) {
            val viewAs = helpers.getConfig(ac1).prefs
                .getInt(
                    "view_as_var",
                    4
                )

            // For example, sorting_var 2 with view_as_var 5 selects ReverseRecordingComparator;
            // any sorting_var or view_as_var outside these values leaves the order unchanged, and
            // lists of zero or one item are never sorted.
            if (sortVar == 0) {
                when (viewAs) {
                    4 -> if (recordsListTmp.size > 1)
                        recordsListTmp.sortWith(DescendingComparator())

                    5 -> if (recordsListTmp.size > 1)
                        recordsListTmp.sortWith(NameComparator())
                }
            } else if (sortVar == 1) {
                when (viewAs) {
                    4 -> if (recordsListTmp.size > 1)
                        recordsListTmp.sortWith(SizeComparator())

                    5 -> if (recordsListTmp.size > 1)
                        recordsListTmp.sortWith(ReverseSortComparator())
                }
            } else if (sortVar == 2) {
                when (viewAs) {
                    4 -> if (recordsListTmp.size > 1)
                        recordsListTmp.sortWith(DateComparator())

                    5 -> if (recordsListTmp.size > 1)
                        recordsListTmp.sortWith(ReverseRecordingComparator())
                }
            } else if (sortVar == 3) {
                when (viewAs) {
                    4 -> if (recordsListTmp.size > 1)
                        recordsListTmp.sortWith(DateViewComparator())

                    5 -> if (recordsListTmp.size > 1)
                        recordsListTmp.sortWith(ReverseRecordingComparatorW())
                }
            }
        }
    }

    allRecordings = recordsListTmp

    // updateRecordings runs only on the main dispatcher, and only when w() returns true.
    withContext(
        Dispatchers.Main
    ) {
        if (w())
            updateRecordings(allRecordings, effect = false, initial = false)
    }
}
