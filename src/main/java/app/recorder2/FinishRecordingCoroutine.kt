/*
 * Completes a stopped recording by saving the file through the scoped-storage task or a media
 * scan. On the main thread it removes the recording notification and resets its flag. It then
 * either opens MainActivity or posts a RecordingSavedEvent, and it sets RecorderService.isStopped
 * last.
 */
package app.recorder2

import com.elreza.timer.activities.MainActivity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import app.config.ConfigFlags
import app.events.RecordingSavedEvent
import app.helpers.ActivityHelper
import app.storage.FileOpsUtils
import com.elreza.timer.services.RecorderService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FinishRecordingCoroutine(
        private val recorder: RecorderService
) {
    suspend operator fun invoke() {
        try {
            val filePath = recorder.currFilePath
            // The save task runs only when scoped storage applies and FileOpsUtils reports that
            // the file is not already on storage; every other case scans the file.
            val shouldUseScoped = ConfigFlags.isScopedStorage() &&
                    !FileOpsUtils.isFileOnStorage(recorder, filePath)
            if (shouldUseScoped) {
                recorder.launchSaveTask()
            } else {
                recorder.scanRecordingFile()
            }
            withContext(Dispatchers.Main) {
                val notificationManager = NotificationManagerCompat.from(recorder)
                // 1000 is the id NotificationHelper passes to startForeground, so this removes the
                // recording notification.
                notificationManager.cancel(1000)
                val sharedPref = recorder.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                sharedPref.edit().apply {
                    putBoolean("notification_shown", false)
                    apply()
                }
            }
        } catch (e: Exception) {
            Log.e("RecorderService", "Error processing recording", e)
        }
        val isRecodingOnTop = recorder.isRecodingOnTop()
        if (isRecodingOnTop) {
            // If RecodingActivity is on top, MainActivity opens with "recodingsave". Otherwise
            // listeners learn of the save through the event bus.
            // MainActivity by name: it builds only together with this class.
            val intent = Intent(recorder, MainActivity::class.java)
                    .addFlags(0x34000000)
                    .putExtra("recodingsave", true)
            ActivityHelper.get(recorder).setRecordingSaved(true)
            recorder.startActivity(intent)
        } else {
            ConfigFlags.eventBus.postValue(RecordingSavedEvent())
        }
        RecorderService.isStopped = true
    }
}
