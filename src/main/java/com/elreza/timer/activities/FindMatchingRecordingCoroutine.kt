package com.elreza.timer.activities

import com.google.gson.Gson
import app.amplitude.AmplitudeEntity
import app.amplitude.AudioModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun findMatchingRecordingCoroutine(
    activity: AudioTrimmerActivity2,  items: List<AmplitudeEntity>
){

    // The match is case-insensitive on the file name (Rpath is the lower-cased file name), and
    // the last match wins. A null recording matches nothing.
    activity.selectedAudio =  items.findLast {
        it.path.equals(activity.recording?.name, ignoreCase = true)
    }

    // Null when no entry matched.
    activity.frameGainList =
        activity.selectedAudio?.let {
            Gson()
            .fromJson(it.data, AudioModel::class.java).arrayList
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
