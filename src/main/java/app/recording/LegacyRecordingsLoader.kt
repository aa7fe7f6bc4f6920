/*
 * Builds Recording entries from audio files on disk, either from the recordings folder or from
 * root-path subfolders named by the settings keys. Each listed file gets its own async child that
 * yields a Recording or null for non-audio files, so durations load concurrently. Results are
 * gathered with awaitAll, nulls are dropped, and everything is appended to one list.
 */
package app.recording

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.model.Recording
import java.io.File

object LegacyRecordingsLoader {
    /**
     * Being an extension on CoroutineScope lets the async children run in the caller's scope.
     */
    suspend fun CoroutineScope.load(context: Context, legacyEnabled: Boolean): ArrayList<Recording> {
        Log.e("debugtag", "getLegacyRecordings: " + legacyEnabled)

        val files = ArrayList<Recording>()

        if (legacyEnabled) {
            // A null listing for a missing or unreadable folder returns the still-empty list at
            // once.
            val folder = File(SettingsStore.getRecordingsPath(context))

            (folder.listFiles() ?: return files).map { file ->
                async {
                    if (file.hasAudioExtension()) {
                        // Date is seconds since the epoch, size is the byte length as Int, and
                        // duration is 0 whenever AudioDurationLoader fails.
                        Recording(
                            id = file.hashCode(),
                            name = file.name ?: "",
                            path = file.absolutePath ?: "",
                            date = (file.lastModified() / 1000).toInt(),
                            duration = AudioDurationLoader(file.absolutePath).load().toInt(),
                            size = file.length().toInt(),
                        )
                    } else {
                        null
                    }
                }
            }.run {
                coroutineScope {
                    // awaitAll keeps listing order, so entries follow listFiles order once nulls
                    // are removed.
                    files += awaitAll().filterNotNull()
                }
            }
        } else {
            // The preferences wrapper reads the live SharedPreferences, so the folder set is current.
            val selectors = SettingsStore.getInstance(context).keys()

            // Each key names a subfolder of the root path that is scanned for audio files
            selectors.forEach { selector ->
                Log.e("FileCheck", "Checking file: ${getRootPath(context)}/${selector}")
                // A folder that cannot be listed skips only this key, and the remaining keys are
                // still scanned.
                val listFiles = File(getRootPath(context) + "/" + selector).listFiles() ?: return@forEach

                Log.e("FileCheck", "Checking file: ${listFiles}")
                listFiles.map { file ->

                    if (file.hasAudioExtension()) {
                        Log.e("FileCheck", "Audio file detected: ${file.name}")
                    }

                    async {
                        if (file.hasAudioExtension()) {
                            Recording(
                                id = file.hashCode(),
                                name = file.name ?: "",
                                path = file.absolutePath ?: "",
                                date = (file.lastModified() / 1000).toInt(),
                                duration = AudioDurationLoader(file.absolutePath).load().toInt(),
                                size = file.length().toInt(),
                            )
                        } else {
                            null
                        }
                    }
                }.run {
                    coroutineScope {
                        // Each key's results are appended, so the list accumulates across all
                        // subfolders.
                        files += awaitAll().filterNotNull()
                        Log.e("debugtag", "getLegacyRecordings: " + files.size)
                    }
                }
            }
        }

        return files
    }
}
