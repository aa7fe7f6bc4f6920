/*
 * Sends the given cloud files to the fragment's recordings adapter on the main thread, then
 * narrows the fragment's local recordings to those for which sc.h_2.g0 returns true against some
 * cloud file's path. Each recording's name is given the ".aac" extension for that check. Only when
 * fragment.w() returns true, allRecordings is replaced by that subset and the list is redrawn on
 * the main thread. In search mode the shown list is further filtered by the query. isSelectionMode
 * is cleared at the end on every path.
 */
package app.player

import android.util.Log
import drasatro.AmplitudeRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sa.replaceExtension
import za.Recording

internal suspend fun CallingObserverJob(fragment: TestPlayerFragment, files: List<AmplitudeRecord>) {
    fragment.isLoading = true
    withContext(Dispatchers.Main) {
        run {
            fragment.recordingsAdapter?.cloudFiles = files
            fragment.recordingsAdapter?.refresh()
        }
    }
    fragment.recordingsAdapter?.cloudFiles = files
    Log.e("alfatage", "callingobserver01: " + fragment.allRecordings);
    // keep only local recordings that have a matching cloud file
    val matchingRecordings = fragment.allRecordings.filter { recording ->
        Log.e("alfatage", "callingobserver02: " + sc.k_2.H0(replaceExtension(recording.fileName, ".aac")).toString());
        files.any {
            Log.e("alfatage", "callingobserver3: " + it.path);
            sc.h_2.g0(
                it.path,
                replaceExtension(recording.fileName, ".aac"),
                true
            )
        }
    }
    // When fragment.w() is false, allRecordings is left unchanged and no redraw happens, but
    // isSelectionMode is still reset below.
    if (fragment.w()) {
        if (fragment.isSearching) {
            fragment.allRecordings = ArrayList(matchingRecordings)
            // allRecordings keeps the full cloud-matched set; only the list handed to
            // updateRecordings is narrowed by the query, on the name with the ".oga" extension.
            val allFilteredRecordings: MutableList<Recording> = fragment.allRecordings
            val copyList2 = ac.n_2.e0(
                allFilteredRecordings.filter {
                    sc.k_2.l0(replaceExtension(it.fileName, ".oga"), fragment.searchQuery, true)
                }
            )

            withContext(Dispatchers.Main) {
                run {
                    // w() is checked again here because the fragment's state can change between
                    // the background filtering and this main-thread dispatch.
                    if (fragment.w()) {
                        fragment.updateRecordings(copyList2, true, false)
                    }
                }
            }
        } else {
            fragment.allRecordings = ArrayList(matchingRecordings)

            withContext(Dispatchers.Main) {
                run {
                    if (fragment.w()) {
                        // This passes the selection mode as it was before the reset at the end of
                        // this function.
                        fragment.updateRecordings(fragment.allRecordings, false, fragment.isSelectionMode)
                    }
                }
            }
        }
    }
    // withContext suspends until its block completes, so this reset always follows the list
    // update.
    fragment.isSelectionMode = false
    Log.e("alfatage", "callingobserver788 after : "+(fragment.isSelectionMode ));

}
