/*
 * Runs the backup sync as a foreground service whose silent, ongoing notification mirrors the
 * shared upload manager's state. onStartCommand either tears down the manager's current upload on
 * the stop action, or promotes the service to the foreground. In the second case it then launches
 * NotifyProgressCoroutine in the lifecycle scope, which keeps the notification in step with each
 * state change. The companion starts the service from other code, and describeState turns a state
 * into the notification's main text.
 */
package app.backup

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import ac.voicenote.voicerecorder.audio.R
import com.elreza.timer.App
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import logging.DebugLogger

class BackupFileService : LifecycleService() {

    /**
     * Resolved on first access from the App instance; NotifyProgressCoroutine reads the same
     * manager's state through this field.
     */
    internal val managerLazy = lazy { (application as App).getPrefs() }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val logger = DebugLogger
        logger.tag("BackupFileService")
        logger.d("onStartCommand, action: ${intent?.action}")

        // The stop action resets the manager before stopping: the running upload job is cancelled
        // and cleared, pending queue entries are dropped, and the state goes back to Idle.
        val stop = intent?.action == "stop_service"
        if (stop) {
            managerLazy.value.apply {
                uploadJob?.cancel()
                uploadJob = null
                queue.clear()
                setState(UploadState.Idle.INSTANCE)
            }
            stopSelf()
            return START_STICKY
        }

        try {
            // The first notification shows the state as it is at start time; later text comes from
            // NotifyProgressCoroutine.
            val driveState = managerLazy.value.state.value
            val channelHelper = NotificationManagerCompat.from(this)
            val currentAPIVersion = Build.VERSION.SDK_INT
            // create android channel
            val androidChannel = NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                NotificationManager.IMPORTANCE_DEFAULT)
            channelHelper.createNotificationChannel(androidChannel)
            val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            builder.setSmallIcon(R.drawable.waves)
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            builder.setSilent(true)
            builder.setOngoing(true)
            builder.setContentText(describeState(driveState))
            val notification = builder.build()
            // Android 10 and later pass the foreground service type explicitly, here data sync;
            // older versions use the two-argument call.
            if (currentAPIVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(NOTIFICATION_ID,
                    notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else if (currentAPIVersion >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID,
                    notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        } catch (e: Throwable) {
            // If the foreground start fails, the service is asked to stop, but execution still
            // falls through to the progress collector below.
            stopSelf()
            logger.tag("BackupFileService")
            logger.logError(e, "logError: ")
        }
        // A second builder, without content text, is handed to the collector, which fills in text,
        // subtext and progress on each Loading state.
        val channelHelper = NotificationManagerCompat.from(this)
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
        builder.setSmallIcon(R.drawable.waves)
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        builder.setSilent(true)
        builder.setOngoing(true)
        val androidChannel = NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)
        channelHelper.createNotificationChannel(androidChannel)
        lifecycleScope.launch { NotifyProgressCoroutine(this@BackupFileService, builder, channelHelper) }
        return START_STICKY
    }

    companion object ServiceStarter {
        const val CHANNEL_ID = "Sync Files"
        const val NOTIFICATION_ID = 101

        /**
         * Starts the service only when it is not already among the running services and, on API 33
         * and later, notification permission is granted; a null context does nothing, and
         * exceptions are logged rather than thrown.
         */
        fun startServiceIfNotRunning(context: Context?) {
            if (context == null) return
            try {
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                // A failing lookup of the running services counts as not running
                val isAlreadyRunning = try {
                    activityManager?.getRunningServices(Integer.MAX_VALUE)
                        ?.any { it.service.className == BackupFileService::class.java.name } ?: false
                } catch (e: Throwable) {
                    false
                }
                val notPermitted = Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context,
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                if (!isAlreadyRunning && !notPermitted) {
                    ContextCompat.startForegroundService(context, Intent(context, BackupFileService::class.java))
                }
            } catch (e: Exception) {
                DebugLogger.tag("BackupFileService")
                DebugLogger.logError(e, "logError: ")
            }
        }
    }

    /**
     * Example: a Loading upload with total 3 gives "Uploading 3 item(s)", and any non-Loading
     * state gives the generic text. The when has no else branch, so a new SelectionState value
     * needs its own branch here.
     */
    fun describeState(state: UploadState): String {
        return if (state is UploadState.Loading) {
            val whichRequest = when(state.requestType) {
                SelectionState.DOWNLOAD -> "Downloading "
                SelectionState.UPLOAD -> "Uploading "
            }
            "$whichRequest${state.total} item(s)"
        } else {
            "Syncing Files"
        }
    }
}
