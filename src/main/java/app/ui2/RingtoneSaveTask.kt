/*
 * Finishes a trim save once a preceding job completes. If the save flag is cleared, it deletes the
 * output and restores the trim screen. Otherwise it either copies the output through CopyFileTask
 * or hands it to the media scanner. Both success callbacks cut the activity's amplitude list to
 * match the trim, run a background task with the result holder and dismiss the progress dialog.
 * After that, the copy path opens MainActivity and the scan path finishes the trimmer.
 */
package app.ui2

import com.elreza.timer.activities.MainActivity
import ac.voicenote.voicerecorder.audio.R
import android.content.Intent
import android.media.MediaScannerConnection
import android.util.Log
import android.view.View
import com.elreza.timer.activities.AudioTrimmerActivity2
import app.config.ConfigFlags
import app.helpers.ActivityHelper
import app.storage.FileNameUtils2
import app.storage.FileOpsUtils
import formatters.AppHelpers
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class RingtoneSaveTask(
    private val scope: Job,
    private val saveFlag: Ref.BooleanRef,
    private val outputPath: String,
    private val trimActivity: AudioTrimmerActivity2,
    private val trimIndex: Int,
    private val outputFile: File,
    private val startTime: Float,
    private val endTime: Float,
    private val resultHolder: Ref.ObjectRef<String>
) {
    suspend fun run() {
        // Suspends until the given job ends, so the save flag is read only after that job is done.
        scope.join()

        if (saveFlag.element != false) {
            // The copy branch is taken only when ConfigFlags.isEnabled() holds and FileOpsUtils
            // reports the path as not on storage; otherwise control falls through to the media
            // scan.
            val shouldProceed = ConfigFlags.isEnabled() && !FileOpsUtils.isFileOnStorage(trimActivity, outputPath)

            if (shouldProceed) {
                try {
                    val updateCallback: (Boolean) -> Unit = { success ->
                        Log.e("alfatage", "i am her: ")
                        if (success) {
                            val ctx = trimActivity
                            val mediaInfo = ctx.recording
                            // The total length comes from formatting the recording's duration and
                            // parsing that text back with parseTime.
                            val totalDuration = AudioTrimmerActivity2.parseTime(
                                (if (mediaInfo != null) AppHelpers.formatDuration(mediaInfo.duration, false) else null).toString()
                            )
                            val waveform = ctx.amplitudes
                            if (waveform != null) {
                                // Map the selected time range onto waveform indices
                                val startIdx = ((startTime / totalDuration) * waveform.size).toInt()
                                val endIdx = ((endTime / totalDuration) * waveform.size).toInt()
                                // Example: with 10 s in total, 200 samples and a range of 2 to 5
                                // s, the indices are 40 and 100. trimSides keeps samples 40 to 99;
                                // otherwise samples 0 to 39 and 100 to 199 are joined.
                                if (ctx.trimSides) {
                                    // Indices out of range leave the list unchanged instead of
                                    // throwing from subList.
                                    if (startIdx >= 0 && startIdx < waveform.size && endIdx >= 0 && endIdx <= waveform.size) {
                                        ctx.amplitudes = CopyOnWriteArrayList(waveform.subList(startIdx, endIdx))
                                    }
                                } else {
                                    // These subList calls need 0 <= startIdx <= endIdx <= size.
                                    val trimmed = CopyOnWriteArrayList<Int>()
                                    trimmed.addAll(waveform.subList(0, startIdx))
                                    trimmed.addAll(waveform.subList(endIdx, waveform.size))
                                    ctx.amplitudes = trimmed
                                }
                            }
                            ConfigFlags.runInBackground(TrimmerStatsLogger(ctx, resultHolder))
                            // Dismiss is attempted only while the activity is neither finishing
                            // nor destroyed.
                            if (!ctx.isFinishing && !ctx.isDestroyed) {
                                val dialog = ctx.progressDialog
                                if (dialog != null && dialog.isShowing) {
                                    dialog.dismiss()
                                }
                            }
                            val intent = Intent(ctx, MainActivity::class.java)
                            intent.addFlags(603979776)
                            ctx.startActivity(intent)
                        }
                    }
                    // The copy runs in the background and reports through updateCallback;
                    // returning here keeps the media scan below from also running.
                    ConfigFlags.runInBackground(CopyFileTask(outputPath, trimActivity, updateCallback))
                    return
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    return
                }
            }

            // Unlike the copy path, this callback reads the selection back from the start and end
            // fields instead of using the constructor's times.
            val scanCallback: (Boolean) -> Unit = { success ->
                if (success) {
                    val ctx = trimActivity
                    val selectionStart = AudioTrimmerActivity2.parseTime(ctx.binding.startField.text.toString())
                    val selectionEnd = AudioTrimmerActivity2.parseTime(ctx.binding.endField.text.toString())
                    val mediaInfo = ctx.recording
                    val totalDuration = AudioTrimmerActivity2.parseTime(
                        (if (mediaInfo != null) AppHelpers.formatDuration(mediaInfo.duration, false) else null).toString()
                    )
                    val waveform = ctx.amplitudes
                    if (waveform != null) {
                        // Map the selected time range onto waveform indices
                        val startIdx = ((selectionStart / totalDuration) * waveform.size).toInt()
                        val endIdx = ((selectionEnd / totalDuration) * waveform.size).toInt()
                        if (ctx.trimSides) {
                            if (startIdx >= 0 && startIdx < waveform.size && endIdx >= 0 && endIdx <= waveform.size) {
                                ctx.amplitudes = CopyOnWriteArrayList(waveform.subList(startIdx, endIdx))
                            }
                        } else {
                            val trimmed = CopyOnWriteArrayList<Int>()
                            trimmed.addAll(waveform.subList(0, startIdx))
                            trimmed.addAll(waveform.subList(endIdx, waveform.size))
                            ctx.amplitudes = trimmed
                        }
                    }
                    Log.e("looper", "  has ended  : ")
                    ConfigFlags.runInBackground(RecordingStateUpdater(ctx, resultHolder))
                    if (!ctx.isFinishing && !ctx.isDestroyed) {
                        val dialog = ctx.progressDialog
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                    // The trimmer is closed here, whereas the copy path opens MainActivity.
                    ctx.finish()
                }
            }
            // Only outputPath is scanned, with its MIME type from FileNameUtils2.getMimeType.
            MediaScannerConnection.scanFile(
                trimActivity,
                arrayOf(outputPath),
                arrayOf(FileNameUtils2.getMimeType(outputPath)),
                LegacyScanListener(trimActivity, scanCallback)
            )
        } else {
            // Any existing output is deleted; the UI is restored whether or not the output exists.
            if (outputFile.exists()) {
                outputFile.delete()
            }
            run {
                if (!trimActivity.isFinishing && !trimActivity.isDestroyed) {
                    val dialog = trimActivity.progressDialog
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
                ActivityHelper.showToast(trimActivity, R.string.maxtrim)
                val binding = trimActivity.binding
                binding.trimLayout.visibility = View.VISIBLE
                val binding2 = trimActivity.binding
                binding2.buttonsLayout.visibility = View.VISIBLE
                // Set only on this path, after the trim and button layouts are visible again.
                trimActivity.saveFailed = true
            }
        }
    }
}
