/*
 * Loads the duration for the path in one holder on the IO dispatcher and stores the seconds in the
 * other holder.
 */
package app.recording

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CursorDurationUpdater {
    suspend fun update(durationHolder: Ref.LongRef, pathHolder: Ref.ObjectRef<String>) {
        val path = pathHolder.element
        durationHolder.element = withContext(Dispatchers.IO) {
            AudioDurationLoader(path).load()
        }
    }
}
