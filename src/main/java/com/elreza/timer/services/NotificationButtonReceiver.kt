/*
 * Turns taps on the recording notification's buttons into commands for RecorderService and into
 * navigation between RecodingActivity and MainActivity. onReceive dispatches on the broadcast
 * action. One action sends a stop command. One pauses the service and then brings RecodingActivity
 * forward a second later. One resumes playback in mode 2, returns to MainActivity and stops the
 * service shortly after. The companion keeps the last stop-click time between broadcasts, and any
 * failure during dispatch is logged rather than thrown.
 */
package com.elreza.timer.services

import com.elreza.timer.activities.MainActivity
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.elreza.timer.activities.RecodingActivity
import app.config.ConfigFlags
import app.helpers.ActivityHelper
import logging.DebugLogger

class NotificationButtonReceiver : BroadcastReceiver() {
    companion object {
        @JvmField
        var lastStopClickTime = 0L
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun isRecordingActivityOnTop(context: Context): Boolean {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val recentFirst = am.getRunningTasks(1)
            if (recentFirst.isNotEmpty()) {
                val topActivity = recentFirst[0].topActivity
                return topActivity?.className == RecodingActivity::class.java.name
            }
            return false
        }
    }

    @SuppressLint("LongLogTag")
    override fun onReceive(context: Context, intent: Intent) {
        DebugLogger.tag("NotificationButtonReceiver")
        DebugLogger.log("onReceive: %s", intent.action)
        // runCatching is inline, so the early return below still leaves onReceive, and exceptions
        // not caught inside, such as from startActivity, reach onFailure.
        runCatching {
            when (intent.action) {
                "action_button" -> {
                    try {
                        val sendIntent = Intent(context, RecorderService::class.java)
                        sendIntent.action = "STOP_Recoinging"
                        context.startService(sendIntent)
                    } catch (e: Exception) {}
                }
                "action_stop" -> {
                    Log.e("alfatage", "onReceive: " + RecorderService.unusedCounter)
                    // Stop taps do anything only once the service counter reaches 5; below that
                    // they are just logged.
                    if (RecorderService.unusedCounter >= 5) {
                        // Ignore repeated stop clicks within a short interval
                        if (SystemClock.elapsedRealtime() - lastStopClickTime < 3700) {
                            Log.e("alfatage", "onReceive:  click retunb")
                            return
                        }
                        lastStopClickTime = SystemClock.elapsedRealtime()

                        try {
                            val sendIntent = Intent(context, RecorderService::class.java)
                            sendIntent.action = "com.elreza.timer.action.pause"
                            // isRunning is cleared before the pause intent is sent, so it reads
                            // false even if startService throws.
                            RecorderService.isRunning = false
                            context.startService(sendIntent)
                        } catch (e: Exception) {}

                        // After one second on the main thread, RecodingActivity is started with
                        // the frompause extra if it is not on top; NEW_TASK is needed because the
                        // receiver's context is not an activity. If it is already on top, it is
                        // told through setFromPause instead.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (!isRecordingActivityOnTop(context)) {
                                val openAppIntent =
                                    Intent(context, RecodingActivity::class.java).apply {
                                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                                openAppIntent.putExtra("frompause", true)
                                context.startActivity(openAppIntent)
                            } else {
                                RecodingActivity.setFromPause(true)
                            }
                        }, 1000)
                    }
                }
                "discard" -> {
                    RecorderService.isStopped = false
                    if (ConfigFlags.mode == 2) {
                        try {
                            val sendIntent = Intent(context, RecorderService::class.java)
                            sendIntent.action = "com.elreza.timer.action.play"
                            context.startService(sendIntent)
                        } catch (e: Exception) {}
                    }
                    // Only when RecodingActivity is on top is the recording marked unsaved and
                    // MainActivity brought forward; CLEAR_TOP drops the activities above it, and
                    // SINGLE_TOP reuses an existing instance.
                    if (isRecordingActivityOnTop(context)) {
                        // MainActivity by name: it builds only together with this receiver.
                        val intent = Intent(context, MainActivity::class.java)
                        ActivityHelper.get(context).setRecordingSaved(false)
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    or Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TOP,
                        )
                        intent.putExtra("recodingsave", false)
                        context.startActivity(intent)
                    }
                    // The stop is posted 100 ms later, after the play command and any activity
                    // start have been issued.
                    Handler(Looper.getMainLooper()).postDelayed({
                        context.stopService(Intent(context, RecorderService::class.java))
                    }, 100)
                }
            }
        }.onFailure {
            DebugLogger.tag("NotificationButtonReceiver")
            DebugLogger.logError(it, "Failed to process notification action")
        }
    }
}
