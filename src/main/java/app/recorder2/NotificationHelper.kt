/*
 * Builds the foreground notification for RecorderService and its custom views. buildCollapsedView
 * and buildExpandedView fill one of two layouts with the same text, record/pause icon and three
 * broadcast buttons aimed at NotificationButtonReceiver. showRecordingNotification creates the
 * "my_channel" channel, builds an ongoing notification from both views and starts the service in
 * the foreground. showAppAwareNotification rebuilds the notification with a tap target chosen by
 * the top activity. Both post under id 1000, so each call replaces the current notification. Only
 * showRecordingNotification creates the channel, so it must run first.
 */
package app.recorder2

import ac.voicenote.voicerecorder.audio.R
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.elreza.timer.AppLockActivity
import com.elreza.timer.activities.RecodingActivity
import com.elreza.timer.services.NotificationButtonReceiver
import com.elreza.timer.services.RecorderService

object NotificationHelper {

    /**
     * Same wiring as buildCollapsedView, but inflates notification_expanded_layout and is used as
     * the big content view.
     */
    @SuppressLint("RemoteViewLayout")
    fun buildExpandedView(context: Context, content: String, isRecording: Boolean): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_expanded_layout)
        remoteViews.setTextViewText(R.id.notificationContent, content)

        // Record / pause button
        val intent = Intent(context, NotificationButtonReceiver::class.java).apply {
            action = "action_button"
            putExtra("notification_id_extra", 1000)
        }

        // All three broadcasts share request code 1000 yet stay distinct PendingIntents because
        // their actions differ ("action_button", "action_stop", "discard"). Extras are not
        // compared, so two intents with the same action would yield one shared PendingIntent.
        val buttonPendingIntent = PendingIntent.getBroadcast(
                context, 1000, intent,
                PendingIntent.FLAG_IMMUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.notificationButton, buttonPendingIntent)

        // Stop button
        val intent2 = Intent(context, NotificationButtonReceiver::class.java).apply {
            action = "action_stop"
        }

        // Discard button
        val intent3 = Intent(context, NotificationButtonReceiver::class.java).apply {
            action = "discard"
        }

        val recordImageRes =
            if (isRecording) R.drawable.ic_microphone_vector2 else R.drawable.ic_pause_vector

        // These extras are added before getBroadcast below, so the PendingIntents capture them,
        // and FLAG_IMMUTABLE keeps a sender from changing them.
        intent2.putExtra("notification_id_extra", 1000)
        intent3.putExtra("notification_id_extra", 1000)

        val buttonPendingIntent2 = PendingIntent.getBroadcast(
                context, 1000, intent2,
                PendingIntent.FLAG_IMMUTABLE
        )
        val buttonPendingIntent3 = PendingIntent.getBroadcast(
                context, 1000, intent3,
                PendingIntent.FLAG_IMMUTABLE
        )

        remoteViews.setImageViewResource(R.id.notificationButton, recordImageRes)
        // Stop goes to notificationButton2 and discard to notificationButtonpuse;
        // notificationButton already has its click target from above, and only its image is set
        // here.
        remoteViews.setOnClickPendingIntent(R.id.notificationButton2, buttonPendingIntent2)
        remoteViews.setOnClickPendingIntent(R.id.notificationButtonpuse, buttonPendingIntent3)

        return remoteViews
    }

    fun showRecordingNotification(
        context: RecorderService,
        title: String,
        text: String,
        isRecording: Boolean,
        recorderService: RecorderService
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val sdkVersion = Build.VERSION.SDK_INT

        //createNotificationChannel here
        val channel = NotificationChannel(
            "my_channel",
            "My Channel",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = "My Channel Description"
        channel.enableLights(true)
        channel.lightColor = Color.BLUE
        channel.enableVibration(true)
        val notificationManager1 =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager1.createNotificationChannel(channel)

        // Ongoing, silent and without a timestamp, with the text shown through the two custom
        // views that DecoratedCustomViewStyle frames inside the system header.
        val notificationBuilder = NotificationCompat.Builder(context, "my_channel")
        notificationBuilder.setSmallIcon(R.drawable.waves)  // Set small icon
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
        notificationBuilder.setContentText(text)
        notificationBuilder.setAutoCancel(false)
        notificationBuilder.setOngoing(true)  // Disallow swipe-to-dismiss
        notificationBuilder.setShowWhen(false)
        notificationBuilder.setSilent(true)
        notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_SERVICE)
        notificationBuilder.setCustomContentView(buildCollapsedView(context, text, isRecording))
        notificationBuilder.setCustomBigContentView(buildExpandedView(context, text, isRecording))


        // This is set before startForeground and is reset to false if that call throws.
        // FinishRecordingCoroutine resets it after cancelling the notification.
        val sharedPref = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        sharedPref.edit().apply {
            putBoolean("notification_shown", true)
            apply()
        }

        val notification = notificationBuilder.build()

        try {
            // API 33 and later pass the microphone foreground service type; earlier versions use
            // the two-argument call.
            if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                recorderService.startForeground(1000, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
            } else {
                recorderService.startForeground(1000, notification)
            }
        } catch (e: Exception) {
            // Without foreground status the service cannot record, so it stops itself
            sharedPref.edit().putBoolean("notification_shown", false).apply()
            recorderService.stopSelf()
        }
    }

    /**
     * Fills notification_layout, the collapsed content view; apart from the layout its text, icon
     * and button wiring match buildExpandedView.
     */
    @SuppressLint("RemoteViewLayout", "ResourceType")
    fun buildCollapsedView(context: Context, content: String, isRecording: Boolean): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_layout)
        remoteViews.setTextViewText(R.id.notificationContent, content)

        // Record / pause button
        val intent = Intent(context, NotificationButtonReceiver::class.java).apply {
            action = "action_button"
            putExtra("notification_id_extra", 1000)
        }

        // As in buildExpandedView, request code 1000 is shared and the differing actions keep the
        // three PendingIntents apart.
        val buttonPendingIntent = PendingIntent.getBroadcast(
                context, 1000, intent,
                PendingIntent.FLAG_IMMUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.notificationButton, buttonPendingIntent)

        // Stop button
        val intent2 = Intent(context, NotificationButtonReceiver::class.java).apply {
            action = "action_stop"
        }

        // Discard button
        val intent3 = Intent(context, NotificationButtonReceiver::class.java).apply {
            action = "discard"
        }
        val recordImageRes =
            if (isRecording) R.drawable.ic_microphone_vector2 else R.drawable.ic_pause_vector

        intent2.putExtra("notification_id_extra", 1000)
        intent3.putExtra("notification_id_extra", 1000)

        val buttonPendingIntent2 = PendingIntent.getBroadcast(
                context, 1000, intent2,
                PendingIntent.FLAG_IMMUTABLE
        )
        val buttonPendingIntent3 = PendingIntent.getBroadcast(
                context, 1000, intent3,
                PendingIntent.FLAG_IMMUTABLE
        )

        remoteViews.setImageViewResource(R.id.notificationButton, recordImageRes)
        remoteViews.setOnClickPendingIntent(R.id.notificationButton2, buttonPendingIntent2)
        remoteViews.setOnClickPendingIntent(R.id.notificationButtonpuse, buttonPendingIntent3)

        return remoteViews
    }

    /**
     * Rebuilds notification 1000 with a content intent, so tapping it opens AppLockActivity when
     * that activity is on top and RecodingActivity otherwise. Unlike showRecordingNotification, it
     * sets no ongoing flag, priority or visibility. It also does not create the channel and does
     * not touch the "notification_shown" preference.
     */
    fun showAppAwareNotification(
        context: Context,
        title: String,
        text: String,
        isRecording: Boolean,
        recorderService: RecorderService
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Check if AppLockActivity is on the top
        val activityManager =
            recorderService.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the top task is requested; an empty list counts as AppLockActivity not being on
        // top.
        val runningTasks = activityManager.getRunningTasks(1)

        val isAppLockOnTop = if (!runningTasks.isEmpty()) {
            val topActivity = runningTasks[0].topActivity
            // A null topActivity makes this comparison false, so RecodingActivity is chosen.
            topActivity?.className == AppLockActivity::class.java.name
        } else {
            false
        }

        // Create PendingIntent for the notification click
        val notificationIntent = if (isAppLockOnTop) {
            // Start AppLockActivity
            val appLockIntent = Intent(context, AppLockActivity::class.java)
            appLockIntent
        } else {
            // Start RecodingActivity
            val recodingIntent = Intent(context, RecodingActivity::class.java)
            recodingIntent
        }

        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the chosen activity and clears
        // activities above it. That instance receives the "notification" extra through onNewIntent
        // instead of a new one being created.
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        notificationIntent.putExtra("notification", true)

        // Request code 0 and this activity intent keep it apart from the three broadcast
        // PendingIntents, which use request code 1000.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            notificationIntent,
            PendingIntent.FLAG_MUTABLE
        )

        val notificationBuilder = NotificationCompat.Builder(context, "my_channel")
        notificationBuilder.setSmallIcon(R.drawable.waves)
        notificationBuilder.setContentText(text)
        notificationBuilder.setAutoCancel(false)
        notificationBuilder.setSilent(true)
        notificationBuilder.setColorized(false)
        notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        notificationBuilder.setCustomContentView(buildCollapsedView(context, text, isRecording))
        notificationBuilder.setCustomBigContentView(buildExpandedView(context, text, isRecording))
        notificationBuilder.setContentIntent(pendingIntent)

        // Recreate the notification to reflect the changes
        val notification = notificationBuilder.build()

        // Calling startForeground while already in the foreground swaps in this notification under
        // the same id 1000.
        try {
            // Start foreground with updated notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                recorderService.startForeground(1000, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
            } else {
                recorderService.startForeground(1000, notification)
            }
        } catch (e: Exception) {
            // Failures to enter the foreground are ignored
        }
    }
}
