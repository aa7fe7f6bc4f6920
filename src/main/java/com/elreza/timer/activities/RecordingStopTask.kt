package com.elreza.timer.activities

import android.content.Intent
import app.helpers.ActivityHelper
import com.elreza.timer.services.RecorderService
import kotlinx.coroutines.CoroutineScope

/**
 * What runs once a recording copied into the recordings folder is in place: the recording counts
 * as saved and the main screen comes back.
 */
fun RecordingStopTask(activity: RecodingActivity): suspend CoroutineScope.() -> Unit = {
    if (!activity.isFinishing && !activity.isDestroyed) {
        activity.loadingDialog?.dismiss()
    }
    RecorderService.isRunning = true
    ActivityHelper.baseConfig(activity).setRecordingSaved(true)
    activity.recordingState = 1
    val intent = Intent(activity, MainActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    intent.putExtra("recodingsave", true)
    activity.startActivity(intent)
}
