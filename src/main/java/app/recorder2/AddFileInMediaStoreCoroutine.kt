/*
 * Waits for a given job, then records the finished recording in three view models (amplitude,
 * audio and tag) under one shared timestamp. It may then hand the file to the upload manager, and
 * it finally clears the recording flag and last file path in SettingsStore. The recorder service
 * supplies the current path, the view models and the upload manager. ConfigFlags and SettingsStore
 * supply the audio settings and lists copied into each record.
 */
package app.recorder2

import drasatro.AmplitudeRecord
import drasatro.AudioInfo
import app.amplitude.AmplitudeEntity
import app.amplitude.AudioModel
import app.config.ConfigFlags
import app.helpers.ActivityHelper
import app.recording.NetworkUtils
import app.recording.SettingsStore
import app.tags.TagEntity
import app.tags.TagModel
import com.elreza.timer.services.RecorderService
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Job

/**
 * filePath only supplies the display name; the path stored in every record and in the upload comes
 * from recorder.currFilePath.
 */
class AddFileInMediaStoreCoroutine(
        private val job: Job,
        private val recorder: RecorderService,
        private val filePath: String
) {
    suspend operator fun invoke() {
        // join suspends until the job completes or is cancelled, so no record is written and no
        // file size is read before that job has ended.
        job.join()

        val now = System.currentTimeMillis()
        val file = recorder.currFilePath
        // File.length returns 0 when the file does not exist, so a missing file is recorded with
        // size 0 rather than failing.
        val fileSize = File(file).length()

        ActivityHelper.get(recorder).setRecordingSaved(true)

        val amplitudeViewModel = recorder.amplitudeViewModel.value
        amplitudeViewModel.insertAmplitude(
                AmplitudeEntity(
                        now, filePath.removeSuffix(".aac").lowercase(Locale.getDefault()), "None",
                        AudioModel(
                                SettingsStore.integerList, "None",
                                ConfigFlags.bitRate,
                                ConfigFlags.sampleRate,
                                ConfigFlags.channelConfig,
                                fileSize,
                                RecorderService.unusedCounter,
                                recorder.currFilePath,
                                ConfigFlags.format
                        )
                )
        )

        val audioTrimDbViewModel = recorder.audioViewModel.value
        // Same name, timestamp and settings as the amplitude record above, but AudioInfo carries
        // no integer list.
        audioTrimDbViewModel.addAudio(
                AmplitudeRecord(
                        now, filePath.removeSuffix(".aac").lowercase(Locale.getDefault()), "None",
                        AudioInfo(
                                "None",
                                ConfigFlags.bitRate,
                                ConfigFlags.sampleRate,
                                ConfigFlags.channelConfig,
                                fileSize,
                                RecorderService.unusedCounter,
                                recorder.currFilePath,
                                ConfigFlags.format
                        )
                )
        )

        val tagViewModel = recorder.tagViewModel.value
        val amplitude = TagModel(SettingsStore.tagList)
        tagViewModel.insert(TagEntity(now, amplitude))

        // Trigger cloud upload based on preferences
        if (recorder.koinContext.isSignedIn()) {
            val account = SettingsStore.get(recorder)
            if (account.isSignedIn() && account.prefs
                        .getInt("back_up_mode", 0) == 0
            ) {
                val backupMode = SettingsStore.get(recorder).backupMode()
                // A backupMode other than 0 skips the connectivity check. Mode 0 uploads only when
                // NetworkUtils.isWifiConnected is true.
                val wifiOk = backupMode != 0 || NetworkUtils.isWifiConnected(recorder)
                if (wifiOk) {
                    val appComponent = recorder.uploadManager
                    // A null uploadManager skips the upload without any error.
                    appComponent?.let {
                        val item = Pair(now, recorder.currFilePath)
                        it.upload(listOf(item), true)
                    }
                }
            }
        }
        // Runs whether or not an upload was started, and only after all three inserts.
        SettingsStore.get(recorder).setRecording(false)
        SettingsStore.get(recorder).setLastFilePath("")
    }

}
