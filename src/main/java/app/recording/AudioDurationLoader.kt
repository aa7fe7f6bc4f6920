/*
 * Reads an audio file's duration in whole seconds, returning 0 when the metadata is missing, the
 * read exceeds three seconds, or an exception is thrown.
 */
package app.recording

import android.media.MediaMetadataRetriever
import android.util.Log
import kotlinx.coroutines.withTimeoutOrNull

class AudioDurationLoader(private val path: String) {
    suspend fun load(): Long {
        return try {
            withTimeoutOrNull(3000) {
                // Milliseconds are truncated to seconds, so 183500 becomes 183.
                MediaMetadataRetriever().use { retriever ->
                    retriever.setDataSource(path)
                    (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L) / 1000
                }
            } ?: 0L
        } catch (e: Exception) {
            Log.e("RecordingReader", "Error getting duration for $path: ${e.message}")
            0L
        }
    }
}
