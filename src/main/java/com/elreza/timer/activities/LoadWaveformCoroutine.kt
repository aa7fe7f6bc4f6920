/*
 * Runs the recording lookup and gain parsing on the IO dispatcher, suspending the caller until
 * findMatchingRecordingCoroutine returns.
 */
package com.elreza.timer.activities

import app.amplitude.AmplitudeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadWaveformCoroutine(
    activity: AudioTrimmerActivity2,  items: List<AmplitudeEntity>
){
    withContext(Dispatchers.IO){
        findMatchingRecordingCoroutine(activity, items)
    }
}
