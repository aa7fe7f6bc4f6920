/*
 * Loads the parsed frame gains into the waveform view, recomputes it when an audio file is set,
 * shows it, and resets the trimmer's positions before redrawing. frameGainList must be non-null,
 * or the !! throws.
 */
package com.elreza.timer.activities

import android.view.View
import com.elreza.timer.customAudioViews.WaveformView2
import java.io.IOException
import app.audio.ResetWaveformAction

suspend fun updateWaveformViewCoroutine(activity: AudioTrimmerActivity2){
    activity.binding.waveform.numFrames = activity.frameGainList?.size!!
    activity.binding.waveform.frameGains = activity.frameGainList?.toIntArray()
    activity.audioFile?.let {
        activity.binding.waveform.let {
            try {
                // Scaled to a tenth of the display width, e.g. 1080 px gives 108; an IOException
                // is swallowed and the steps below still run.
                it.computeWaveform(WaveformView2.getDisplayWidth(activity) / 10, ResetWaveformAction(it))
            } catch (ignored: IOException) {
            }
        }
    }
    activity.binding.waveform.let {
        it.visibility = View.VISIBLE
        it.pixelHeights = null
        it.textPaint.textSize = 12 * activity.density
    }

    activity.totalFrames = activity.binding.waveform.visibleFrameCount
    activity.ready = false
    activity.startPos = 0
    activity.endPos = 0
    activity.lastPos = 0
    // Keeps maxPos within the new frame count: 900 with 600 frames becomes 600.
    if (activity.maxPos > activity.totalFrames) activity.maxPos = activity.totalFrames

    activity.binding.waveform.let {
        if (it.mInitialized) {
            it.zoomScale!![0]
        }
    }
    activity.updateDisplay()
}
