/*
 * Shows a short toast with the cannot string; its caller switches to Main first.
 */
package com.elreza.timer.activities

import ac.voicenote.voicerecorder.audio.R
import android.widget.Toast

suspend fun showCannotLoadMessageCoroutine(activity: AudioTrimmerActivity2){

    Toast.makeText(activity, activity.getString(R.string.cannot), Toast.LENGTH_SHORT).show()
}
