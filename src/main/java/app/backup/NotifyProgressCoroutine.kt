/*
 * Keeps the service notification in step with the upload manager's state. Each Loading value
 * rewrites the notification's text and progress, and any other value stops the service instead of
 * posting.
 */
package app.backup

import android.Manifest
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.collectLatest

suspend fun NotifyProgressCoroutine(service: BackupFileService, builder: NotificationCompat.Builder, channelHelper: NotificationManagerCompat) {
    service.managerLazy.value.state.collectLatest { driveState ->
        val logger = logging.DebugLogger
        logger.tag("BackupFileService")
        logger.d("driveState: $driveState")
        var update = false
        if (driveState is UploadState.Loading) {
            update = true
            builder.setContentText(service.describeState(driveState))
            // The subtext is one-based: current 0 of total 3 shows "1/3".
            builder.setSubText("${driveState.current + 1}/${driveState.total}")
            // Show progress in notification if it is known
            val progress = driveState.progress
            // Both 0 and 100 count as unknown and give an indeterminate bar; 42.7 becomes a
            // determinate 42 of 100.
            if (progress <= 0f || progress >= 100f) {
                builder.setProgress(0, 0, true)
            } else {
                builder.setProgress(100, progress.toInt(), false)
            }
        } else {
            service.stopSelf()
        }
        // Permissions are granted or the device is running Android below Tiramisu (Android 13)
        if ((Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
                service,
                Manifest.permission.POST_NOTIFICATIONS
            ) == 0) && update
        ) {
            // Posting under the startForeground id replaces that notification rather than adding a
            // second one.
            val notification = builder.build()
            // Send the notification.
            channelHelper.notify(BackupFileService.NOTIFICATION_ID, notification)
        }
    }
}
