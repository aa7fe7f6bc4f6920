package com.elreza.timer.activities.overloads

import app.amplitude.AudioModel
import app.amplitude.AmplitudeEntity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.util.Log
import app.model.Recording
import com.google.gson.Gson
import app.helpers.FileNameUtils

class AudioRecordingLauncher(
    private val activity: PlayRecordingActivity,
    private val audioFiles: List<AmplitudeEntity>,
    private val recordingInfo: Recording,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // All entities are stored on the activity even when none matches.
            activity.amplitudes = audioFiles
            // The row whose path is the recording's file name (the rows' key), ignoring case.
            val find = audioFiles.findLast { it.path.equals(
                FileNameUtils.concat(
                    recordingInfo.name,
                    ""
                ), ignoreCase = true
            ) }
            val query = find
            // No matching entity gives no amplitude list, which leads to the else branch below.
            val arrayList = if (query == null) null else Gson().fromJson(query.data, AudioModel::class.java).arrayList
            if (arrayList != null) {
                activity.hasRecording = true
                val audioPlayView = activity.binding.recorderVisualizer
                try {
                    // The view receives the amplitudes on the Default dispatcher, not the IO one
                    // this block runs on.
                    // A copy taken here, so the cut below does not change the list the view gets.
                    val snapshot = ArrayList(arrayList)
                    CoroutineScope(Dispatchers.Default).launch {
                        audioPlayView.setAmplitudes(snapshot)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Log.e("alfatage", "loop:  " + arrayList.size)
                // Lists longer than 45000 are cut to exactly 44000 evenly spaced entries, keeping
                // their order. For example, 50000 becomes 44000.
                if (arrayList.size > 45000) {
                    // Too many amplitudes: replace them with an evenly spaced sample of 44000
                    val sampled = ArrayList<Int>()
                    for (i in 0 until 44000) {
                        sampled.add(arrayList[(i.toLong() * arrayList.size / 44000).toInt()])
                    }
                    Log.e("alfatage", "loop:  " + arrayList.size)
                    arrayList.clear()
                    arrayList.addAll(sampled)
                    // The sampled list is saved back only when a recording is selected and it has
                    // both a path and a file name.
                    val selected = activity.recordingEntity
                    if (selected != null) {
                        val entity = selected.path?.let { path ->
                            selected.bookmark?.let { fileName ->
                                val bookmark = selected.model.bookmark
                                val biterate = activity.recordingEntity?.model?.bitrate
                                val title = activity.recordingEntity?.model?.format
                                AmplitudeEntity(
                                    selected.time,
                                    path,
                                    fileName,
                                    AudioModel(arrayList, bookmark, biterate, null, null, title, 0)
                                )
                            }
                        }
                        if (entity != null) {
                            val viewModel = activity.amplitudeViewModel
                            viewModel.viewModelScope.launch {
                                viewModel.insertAmplitude(entity)
                            }
                        }
                    }
                }
            } else {
                // The loading dialog is dismissed only while the activity is still alive.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.loadingDialog?.dismiss()
                }
                activity.hasRecording = false
                Log.e("alfatage", "loop: " + arrayList)
            }
        }
    }
}
