package com.elreza.timer.activities

import com.google.gson.Gson
import app.amplitude.AmplitudeEntity
import app.amplitude.AudioModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.FileNameUtils

suspend fun findMatchingRecordingCoroutine(
    activity: AudioTrimmerActivity2,  items: List<AmplitudeEntity>
){

    // The match is case-insensitive on the title plus ".oga", and the last match wins. A null
    // recording or title matches nothing.
    activity.selectedAudio =  items.findLast {
        it.fileName.equals(
            activity.recording?.title?.let { title -> FileNameUtils.withSuffix(title, ".oga") },
            ignoreCase = true
        )
    }

    // Null when no entry matched.
    activity.frameGainList =
        activity.selectedAudio?.let {
            Gson()
            .fromJson(it.amplitudesJson, AudioModel::class.java).amplitudes
        }

    if (activity.frameGainList != null) {
        // Posting to the view runs updateDisplay on the main thread.
        activity.binding.root.postDelayed({ activity.updateDisplay() }, 10)
    } else {
         // With no match the progress dialog closes, a message shows on Main, and the activity
         // finishes.
         activity.progressDialog?.let {
            if(it.isShowing){
                activity.progressDialog?.dismiss()
            }
        }
        withContext(Dispatchers.Main){
            showCannotLoadMessageCoroutine(activity)
        }
        activity.finish()
     }
}
