package com.elreza.timer.services

import android.app.Service
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.IBinder
import android.os.Looper
import app.backup.UploadManager
import app.config.ConfigFlags
import app.drive.DriveProvider2
import com.elreza.timer.App
import app.helpers.ActivityHelper
import app.models.RecordingStatus
import app.recorder.Recorder
import app.recorder2.AddFileInMediaStoreCoroutine
import app.recorder2.AmplitudeSampler
import app.recorder2.CopyToMediaStoreJob
import app.recorder2.FinishRecordingCoroutine
import app.recorder2.LegacyMediaStoreJob
import app.recorder2.RecorderScanListener
import app.recorder2.StartRecordingAction
import app.recorder2.StopRecordingJob
import app.tags.TagViewModel
import app.viewmodel.AppViewModel
import com.elreza.timer.MVVMDB.AmplitudeViewModel
import drasatro.AudioViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.util.Timer

/**
 * The foreground service that records. Its method bodies live in app.recorder2 (StartRecordingAction,
 * AmplitudeSampler, NotificationUpdater, DurationBroadcastJob, StopRecordingJob, FinishRecordingCoroutine,
 * CopyToMediaStoreJob + AddFileInMediaStoreCoroutine, LegacyMediaStoreJob); the engine is a [Recorder].
 */
class RecorderService : Service() {
    companion object {
        /** Cleared by the preset cards before the recording screen opens; set when a recording ends. */
        @JvmField
        var isStopped = false

        /** Click guard for stop / discard: false while a stop is being handled. */
        @JvmField
        var isRunning = true

        /** 500 ms ticks since the recording started. */
        @JvmField
        var unusedCounter = 0

        @JvmField
        var unusedFlag = false
    }

    @JvmField
    var recorder: Recorder? = null

    @JvmField
    var currFilePath: String = ""

    /** 0 recording, 2 paused, 1 stopped. */
    @JvmField
    var recordState = 1

    @JvmField
    var recordedDuration = 0L

    @JvmField
    var startTime = 0L

    @JvmField
    var recordTimer = Timer()

    @JvmField
    var amplitudeTimer = Timer()

    @JvmField
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmField
    val amplitudeViewModel: Lazy<AmplitudeViewModel> = lazy { AmplitudeViewModel(application) }

    @JvmField
    val audioViewModel: Lazy<AudioViewModel> = lazy { AudioViewModel(application) }

    @JvmField
    val tagViewModel: Lazy<TagViewModel> = lazy { TagViewModel(application) }

    /** The Drive sign-in holder: a recording is uploaded only for a signed-in account. */
    @JvmField
    val koinContext: DriveProvider2 = DriveProvider2.companion.getInstance()

    /** The app's Drive upload queue. */
    val uploadManager: UploadManager?
        get() = (application as? App)?.prefs

    private val appViewModel by lazy { AppViewModel(application) }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            null -> StartRecordingAction(this).invoke()
            "com.example.timer.action.TOGGLE_PAUSE", "STOP_Recoinging" -> togglePause()
            "com.example.timer.action.pause", "com.elreza.timer.action.pause" -> if (recordState == 0) togglePause()
            "ask_stop" -> stopAndSave()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        launchJob(StopRecordingJob(this, null)).invokeOnCompletion { broadcastStatus() }
        super.onDestroy()
    }

    /** Pauses a running recording or resumes a paused one. */
    fun togglePause() {
        val rec = recorder ?: return
        when (recordState) {
            0 -> {
                rec.pause()
                recordState = 2
            }
            2 -> {
                rec.resume()
                startTime = System.currentTimeMillis()
                recordState = 0
            }
            else -> return
        }
        ConfigFlags.recordingState = recordState
        broadcastStatus()
    }

    /** Stops and releases the recorder, saves the recording, and stops the service. */
    private fun stopAndSave() {
        val rec = recorder
        if (rec != null) {
            try {
                rec.stop()
                rec.release()
                coroutineScope.launch(Dispatchers.IO) { FinishRecordingCoroutine(this@RecorderService)() }
            } catch (error: Exception) {
                ActivityHelper.showError(this, error)
            }
        }
        recorder = null
        stopSelf()
        stopForeground(true)
    }

    /** Tells the recording screen the state and file (at once on the main thread, else posted). */
    fun broadcastStatus() {
        val status = RecordingStatus(recordState, currFilePath)
        if (Looper.myLooper() == Looper.getMainLooper()) ConfigFlags.statusLive.value = status
        else ConfigFlags.statusLive.postValue(status)
    }

    fun startAmplitudeTimer() {
        amplitudeTimer.cancel()
        amplitudeTimer = Timer()
        startTime = System.currentTimeMillis()
        amplitudeTimer.schedule(AmplitudeSampler(this), 0L, 100L)
    }

    fun getRecorderHelper(): AppViewModel = appViewModel

    fun getState(): Int = recordState

    fun isRecodingOnTop(): Boolean = NotificationButtonReceiver.isRecordingActivityOnTop(this)

    /** Copies the recording into the save folder, then writes its rows (scoped storage, file not on storage). */
    fun launchSaveTask() {
        val fileName = File(currFilePath).name
        val job = launchJob(CopyToMediaStoreJob(this, fileName, null), Dispatchers.IO)
        coroutineScope.launch(Dispatchers.IO) { AddFileInMediaStoreCoroutine(job, this@RecorderService, fileName)() }
    }

    /** Scans the recording where it is and writes its rows. */
    fun scanRecordingFile() {
        MediaScannerConnection.scanFile(this, arrayOf(currFilePath), null, RecorderScanListener(this))
        launchJob(LegacyMediaStoreJob(this, null), Dispatchers.IO)
    }

    /** Launches one of the decompiled coroutine bodies (SuspendLambda classes) in this service's scope. */
    @Suppress("UNCHECKED_CAST")
    private fun launchJob(body: Any, dispatcher: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Main) =
        coroutineScope.launch(dispatcher, block = body as suspend CoroutineScope.() -> Unit)
}
