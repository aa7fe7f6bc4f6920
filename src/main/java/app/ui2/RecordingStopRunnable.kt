package app.ui2

import android.content.Intent
import com.elreza.timer.App
import com.elreza.timer.ShowInterAdActivity
import com.elreza.timer.activities.RecodingActivity
import com.elreza.timer.services.RecorderService
import extra.blue.line.adsmanager.InterDelayTimer
import app.helpers.ActivityHelper
import java.io.Serializable

/**
 * class to handle currently running recording
 * */

class RecordingStopRunnable(act: RecodingActivity, mode: Int) : Runnable {

    val mode: Int
    val activity: RecodingActivity

    override fun run() {
        when (mode) {
            0 -> {
                // A failure to start the service is swallowed, so the ad check and the stop flow
                // still run.
                try {
                    val stopIntent = Intent(activity, RecorderService::class.java)
                    stopIntent.action = "ask_stop"
                    activity.startService(stopIntent)
                } catch (ex: Exception) {}

                if (InterDelayTimer.isDelaySpent(false) &&
                    (activity.application as App).interAdPairSecondary != null) {

                    val interAdKey: Serializable = 1

                    val intent = Intent(activity, ShowInterAdActivity::class.java)
                    intent.putExtra("InterAdKey", interAdKey)

                    // Returning here skips the stop flags, setRecordingStopped and onBackPressed.
                    // They run once the ad is closed: its dismissal calls the app placement's hook.
                    (activity.application as App).onNativeAdFailed = { completeStop() }
                    activity.startActivity(intent)
                    return
                }

                completeStop()
            }

            else -> {
                // The dialog is only dismissed while recordingState is 0, which mode 0 changes to
                // 1.
                if (this.activity.recordingState == 0) {
                    // dismiss the save dialog if it is still showing
                    if (activity.saveDialog?.isShowing == true) {
                        activity.saveDialog?.dismiss()
                        RecorderService.isRunning = true
                    }
                }
            }
        }
    }

    /** Marks the recording stopped and leaves the recording screen. */
    private fun completeStop() {
        RecorderService.isRunning = true
        RecorderService.isStopped = true

        ActivityHelper.get(activity).setRecordingStopped(true)
        activity.recordingState = 1

        activity.onBackPressed()
    }

    init {
        activity = act
        this.mode = mode
    }
}
