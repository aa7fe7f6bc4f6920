/*
 * Refreshes the recordings view on the main thread, only when w() returns true.
 */
package app.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TestPlayerFragment.ViewCreatedTask() {
    withContext(
        Dispatchers.Main
    ) {
        if (w())
            updateRecordings(allRecordings, effect = false, initial = false)
    }
}
