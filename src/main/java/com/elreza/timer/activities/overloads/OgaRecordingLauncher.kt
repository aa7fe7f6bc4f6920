/*
 * Finds the amplitude record for the given recording and copies it onto the activity, along with
 * its model's bitrate, bookmark, sample rate and file path. All of this work runs on the IO
 * dispatcher.
 */
package com.elreza.timer.activities.overloads

import drasatro.AmplitudeRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.Recording
import app.helpers.FileNameUtils

class OgaRecordingLauncher(
    private val activity: PlayRecordingActivity,
    private val recordings: List<AmplitudeRecord>,
    private val recordingInfo: Recording,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // Matches the path equal to the recording's file name (the rows' key), ignoring case. If several
            // match, the last one wins.
            val find = recordings.findLast { it.path.equals(FileNameUtils.concat(
                recordingInfo.name,
                ""
            ), ignoreCase = true) }
            val recording = find
            // When no record matches, the entity and all four fields become null, which clears any
            // earlier values.
            activity.recordingEntity = find
            activity.biterate = recording?.model?.bitrate
            // The remaining fields are read back through activity.recordingEntity, so they come
            // from the record stored just above.
            val selectedRecording1 = activity.recordingEntity
            activity.bookmark = selectedRecording1?.model?.bookmark
            val selectedRecording2 = activity.recordingEntity
            activity.samplerate = selectedRecording2?.model?.sampleRate
            val selectedRecording3 = activity.recordingEntity
            activity.filePath = selectedRecording3?.model?.filePath
        }
    }
}
