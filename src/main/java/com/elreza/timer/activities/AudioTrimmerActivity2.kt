/*
 * Drives the trim screen from load to save. onCreate wires views, listeners and the player, shows
 * a loading dialog and observes the stored amplitudes; their arrival launches the waveform load.
 * The first updateDisplay that finds frames selects the whole recording and dismisses the dialog.
 * Marker drags, step moves and buttons change offset and endPos, then redraw through
 * updateSelection, adjustRange or updateDisplay, which keep at least 3 columns between the
 * markers. Playback is polled by a 100 ms Timer, and saving reads the times back from the
 * displayed text.
 */
package com.elreza.timer.activities

import ac.voicenote.voicerecorder.audio.R
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.amplitude.AmplitudeEntity
import app.audio.SamplePlayer
import app.audio2.TimeFormatter
import app.config.ConfigFlags
import app.databinding.ActivityTrimmerBinding
import app.helpers.ActivityHelper
import app.listeners.BaseActivity
import app.model.Recording
import app.recording.NetworkUtils
import app.recording.SettingsStore
import app.storage.FileNameUtils2
import app.storage.FileOpsUtils
import app.ui2.RingtoneSaveTask
import app.ui2.SaveRingtoneJob
import app.ui2.TabSelectedCallback
import app.ui2.TabSelectionHandler
import app.ui2.ActivityPostTask
import app.ui2.DialogShowListener
import app.ui2.TabTrimListener
import app.ui2.TrimmerAdjustClickListener
import app.ui2.TrimmerCancelClickListener
import app.ui2.TrimmerExitClickListener
import app.ui2.TrimmerRunnable
import app.ui2.TrimmerStepClickListener
import app.ui2.TrimmerStopAction
import com.elreza.timer.MVVMDB.AmplitudeViewModel
import com.elreza.timer.customAudioViews.MarkerView
import com.elreza.timer.customAudioViews.WaveformView2
import com.google.android.material.tabs.TabLayout
import drasatro.AmplitudeRecord
import drasatro.AudioViewModel
import java.io.File
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Trim screen, opened with the extra "recording". Shows the recording's stored amplitudes as a
 * waveform with a start and an end marker (positions are waveform columns, [offset] = start,
 * [endPos] = end), plays the part between them and saves it (or, in the second tab, everything
 * but it) as a new file.
 */
class AudioTrimmerActivity2 : BaseActivity(), MarkerView.MarkerListener, WaveformView2.WaveformListener,
    SamplePlayer.TrimmerHost {

    lateinit var binding: ActivityTrimmerBinding
    lateinit var scope: CoroutineScope

    @JvmField var recording: Recording? = null
    @JvmField var audioPath: String = ""
    @JvmField var audioFile: File? = null
    @JvmField var progressDialog: Dialog? = null
    @JvmField var exitDialog: Dialog? = null
    @JvmField var player: SamplePlayer? = null
    /**
     * Replaced on each playback start rather than reused, since a java.util.Timer cannot schedule
     * again once cancelled.
     */
    @JvmField var timer: Timer = Timer()

    /**
     * Each view model is created on the first access of value and is scoped to this activity's
     * ViewModelStore.
     */
    @JvmField val amplitudeViewModelLazy: Lazy<AmplitudeViewModel> =
        ViewModelLazy(AmplitudeViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    @JvmField val audioViewModelLazy: Lazy<AudioViewModel> =
        ViewModelLazy(AudioViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    /** The recording's amplitudetable / amplitudetable2 rows. */
    @JvmField var selectedAudio: AmplitudeEntity? = null
    @JvmField var audioRecord: AmplitudeRecord? = null
    @JvmField var frameGainList: List<Int>? = null
    /** The amplitudes stored for the saved file (cut down to the saved part by RingtoneSaveTask). */
    @JvmField var amplitudes: CopyOnWriteArrayList<Int>? = null

    @JvmField var density = 1f
    /**
     * The column count the ms conversions divide by; while it is 0, timeOf maps every column to 0
     * ms.
     */
    @JvmField var totalFrames = 0
    /**
     * Set by the first updateDisplay that finds frames, so the initial full selection happens only
     * once.
     */
    @JvmField var ready = false
    @JvmField var startPos = 0
    @JvmField var endPos = 0
    @JvmField var lastPos = 0
    /**
     * Right bound for the end marker; it stays Int.MAX_VALUE until the first ready pass lowers it
     * to totalFrames.
     */
    @JvmField var maxPos = Int.MAX_VALUE
    /** Start marker position. */
    @JvmField var offset = 0
    /**
     * False until the waveform is laid out; until then drags are ignored and each non-null
     * amplitude emission starts a load.
     */
    @JvmField var isLoaded = false
    @JvmField var controlsShown = false
    /** true: keep the part between the markers; false: remove it. */
    @JvmField var trimSides = true
    @JvmField var useSelectionStart = true
    @JvmField var isPlaying = false
    @JvmField var wasPlaying = false
    /** Column playback stops at (selection end - 1 by default). */
    @JvmField var playPosition = 0
    /** Player position in ms. */
    @JvmField var seekPosition = 0
    @JvmField var canSave = true
    @JvmField var saveFailed = false

    /**
     * Touch x and marker column captured on press; each drag event measures from these, not from
     * the previous event.
     */
    private var dragStartX = 0f
    private var dragStartPos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrimmerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        scope = lifecycleScope
        density = resources.displayMetrics.density
        @Suppress("DEPRECATION")
        recording = intent.getSerializableExtra("recording") as Recording?
        audioPath = recording?.path ?: ""
        // Null when the path does not exist; then no player is made, so play returns at once and
        // seeks do nothing.
        audioFile = File(audioPath).takeIf { it.exists() }
        binding.waveform.visibility = View.INVISIBLE
        binding.waveform.setListener(this)
        binding.leftMarker.setListener(this)
        binding.rightMarker.setListener(this)
        // Tab 0 is the keep tab and starts styled as selected, tab 1 the remove tab; the selection
        // listeners are added only after this styling.
        for (label in intArrayOf(R.string.trim_keep, R.string.trim_remove)) {
            val tabView = layoutInflater.inflate(R.layout.bottom_tablayout_item, binding.trimTabs, false)
            tabView.findViewById<TextView>(R.id.tab_item_label)!!.setText(label)
            binding.trimTabs.addTab(binding.trimTabs.newTab().setCustomView(tabView))
        }
        ActivityHelper.updateTabView(this, binding.trimTabs.getTabAt(0)?.customView, true)
        ActivityHelper.updateTabView(this, binding.trimTabs.getTabAt(1)?.customView, false)
        binding.trimTabs.addOnTabSelectedListener(TabTrimListener(this))
        val selectedStyle = TabSelectedCallback(this)
        val unselectedStyle = TabSelectionHandler(this)
        binding.trimTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedStyle.invoke(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                unselectedStyle.invoke(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.rightMarker.setImageResource(R.drawable.marker_left)
        binding.leftMarker.setImageResource(R.drawable.marker_right)
        binding.startBack.setOnClickListener(TrimmerStepClickListener(this, 0))
        binding.startForward.setOnClickListener(TrimmerAdjustClickListener(this, 0))
        binding.endBack.setOnClickListener(TrimmerCancelClickListener(this, 0))
        binding.endForward.setOnClickListener(TrimmerExitClickListener(this, 0))
        binding.playButton.setOnClickListener(TrimmerAdjustClickListener(this, 1))
        binding.playButton.setImageDrawable(getPlayPauseIcon(false))
        binding.saveButton.setOnClickListener { saveRingtone() }
        if (audioFile != null) {
            // The wrapper is kept only if it produced an inner player; otherwise player stays
            // null, as for a missing file.
            player = SamplePlayer(audioPath).takeIf { it.player != null }?.also { it.listener = this }
        }
        // Not cancelable, so the screen stays blocked until the first ready pass of updateDisplay,
        // or a refused save, dismisses it.
        progressDialog = Dialog(this).apply {
            setContentView(R.layout.loadingdialog)
            setCancelable(false)
            setOnShowListener(DialogShowListener(0))
            show()
        }
        amplitudeViewModelLazy.value.amplitudes.observe(this) { items ->
            if (!isLoaded && items != null) {
                scope.launch {
                    loadWaveformCoroutine(this@AudioTrimmerActivity2, items)
                    // The copy used for saving is made only after the load returns, from
                    // frameGainList as it stands then.
                    amplitudes = frameGainList?.let { CopyOnWriteArrayList(it) }
                }
            }
        }
        audioViewModelLazy.value.audioList.observe(this) { rows ->
            audioRecord = rows?.findLast { it.path.equals(recording?.name, ignoreCase = true) }
        }
    }

    /** Redraws the waveform, the markers and the three times; builds the waveform on first call. */
    fun updateDisplay() {
        val waveform = binding.waveform
        // With no frames yet, the waveform is built in a coroutine and this pass draws nothing.
        if (waveform.numFrames == 0) {
            scope.launch { updateWaveformViewCoroutine(this@AudioTrimmerActivity2) }
            return
        }
        if (!ready) {
            // First ready pass: caps maxPos at totalFrames and selects the whole recording,
            // columns 0 to maxPos.
            if (maxPos > totalFrames) maxPos = totalFrames
            offset = 0
            endPos = maxPos
            ready = true
            isLoaded = true
            progressDialog?.takeIf { it.isShowing }?.dismiss()
        }
        startPos = offset
        // In keep mode, playback stops once the cursor passes the column just before the end
        // marker.
        playPosition = endPos - 1
        waveform.setRange(startPos, endPos, 0)
        waveform.invalidate()
        placeMarker(binding.leftMarker, startPos)
        placeMarker(binding.rightMarker, endPos)
        updateTrimUi()
    }

    private fun placeMarker(marker: MarkerView, pos: Int) {
        // Centers the marker on its column, 20 px in from the left: with a spacing of 3 and a
        // marker width of 40, column 10 lands at 20 + 30 - 20 = 30.
        marker.translationX = (20 + pos * binding.waveform.spaceBetweenLines - marker.width / 2).toFloat()
    }

    /** Applies the start marker position ([offset]) kept inside 0..end-3. */
    fun updateSelection() {
        // Keeps the start at least 3 columns before the end: with endPos 100, an offset of 120
        // becomes 97; an end below 3 pins the start at 0.
        offset = offset.coerceIn(0, maxOf(0, endPos - 3))
        updateDisplay()
    }

    /** Moves the end marker one column right (true) or left (false). */
    fun adjustRange(forward: Boolean) {
        if (forward) {
            // Forward moves stop at maxPos; backward moves happen only while the gap exceeds 3
            // columns, so the gap never drops below 3 here.
            if (endPos < maxPos) endPos++
        } else if (endPos - offset > 3) {
            endPos--
        }
        updateDisplay()
    }

    /** Shows the start, end and resulting length for the current markers and mode. */
    fun updateTrimUi() {
        val startMs = timeOf(startPos)
        val endMs = timeOf(endPos)
        // Keep mode shows the selection length, remove mode the rest: for a 60000 ms recording
        // with markers at 10000 and 25000 ms, that is 15000 or 45000.
        val keptMs = if (trimSides) endMs - startMs else durationMs() - (endMs - startMs)
        binding.startField.text = TimeFormatter.formatDuration(startMs)
        binding.endField.text = TimeFormatter.formatDuration(endMs)
        binding.durationField.text = TimeFormatter.formatDuration(keptMs)
        binding.waveform.invalidate()
    }

    /** The recording's length in ms (the player's, or the list's seconds). */
    fun durationMs(): Long {
        val playerMs = player?.player?.duration ?: 0
        // A non-positive player duration falls back to the recording's duration, which is stored
        // in seconds.
        return if (playerMs > 0) playerMs.toLong() else (recording?.duration ?: 0) * 1000L
    }

    /** Waveform column -> time in ms. */
    fun timeOf(pos: Int): Long = if (totalFrames == 0) 0 else pos * durationMs() / totalFrames

    /** Time in ms -> waveform column. */
    fun positionOf(ms: Long): Int {
        val total = durationMs()
        // Rounds to the nearest column, the inverse of timeOf: 5000 ms of 60000 over 600 columns
        // is column 50. timeOf truncates instead, so a round trip can lose part of a column.
        return if (total == 0L) 0 else Math.round(ms.toDouble() * totalFrames / total).toInt()
    }

    fun getPlayPauseIcon(playing: Boolean): Drawable? =
        ContextCompat.getDrawable(this, if (playing) R.drawable.ic_pause_vector else R.drawable.ic_play_vector)

    /** Plays from column [pos], or stops when already playing. */
    fun startPlayback(pos: Int) {
        val samplePlayer = player ?: return
        // A call while already playing stops playback instead of restarting it, so the play button
        // toggles.
        if (isPlaying) {
            TrimmerStopAction(this).invoke()
            return
        }
        seekPosition = timeOf(pos).toInt()
        samplePlayer.player.seekTo(seekPosition)
        samplePlayer.play()
        isPlaying = true
        binding.playButton.setImageDrawable(getPlayPauseIcon(true))
        // The old timer is cancelled before a new one ticks every 100 ms on its own thread.
        timer.cancel()
        timer = Timer()
        timer.schedule(ActivityPostTask(this), 0, 100)
    }

    fun playSelection() {
        startPlayback(offset)
    }

    fun seekTo(pos: Int) {
        seekPosition = timeOf(pos).toInt()
        player?.seek(seekPosition)
    }

    /** Timer tick: moves the play cursor and stops at the end of the part played. */
    fun updateProgress() {
        val samplePlayer = player ?: return
        seekPosition = samplePlayer.position
        val pos = positionOf(seekPosition.toLong())
        // Keep mode stops once past playPosition. In remove mode, a cursor inside startPos to
        // endPos - 1 jumps to endPos, so the selected part is skipped.
        if (trimSides && pos > playPosition) {
            TrimmerStopAction(this).invoke()
            return
        }
        if (!trimSides && pos >= startPos && pos < endPos) {
            seekTo(endPos)
        }
        lastPos = pos
        binding.waveform.mPlaybackPos = pos
        binding.waveform.invalidate()
    }

    /** Before a save: notes whether playback was running (the caller then stops it). */
    fun stopPlayer() {
        // Only records the state; it stops nothing itself.
        wasPlaying = player?.isPlaying() == true
    }

    override fun onBackPressed() {
        // A new dialog is built on each back press, and exitDialog holds the latest one; back
        // itself does not close the screen.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.exit_trim_dialog)
        dialog.findViewById<View>(R.id.exit_cancel)!!.setOnClickListener(TrimmerCancelClickListener(this, 1))
        dialog.findViewById<View>(R.id.exit_ok)!!.setOnClickListener(TrimmerExitClickListener(this, 1))
        exitDialog = dialog
        dialog.show()
    }

    override fun onDestroy() {
        timer.cancel()
        player?.player?.release()
        super.onDestroy()
    }

    // MarkerView.MarkerListener: x is the raw screen x / 10
    override fun onPress(markerView: MarkerView, f: Float) {
        dragStartX = f
        dragStartPos = if (markerView === binding.leftMarker) offset else endPos
    }

    override fun onDrag(markerView: MarkerView, f: Float) {
        if (!isLoaded) return
        // The x values are screen x / 10, so multiplying by 10 turns the change back into pixels:
        // a move from 30 to 33 with a spacing of 5 px is 6 columns.
        val moved = dragStartPos + Math.round((f - dragStartX) * 10 / binding.waveform.spaceBetweenLines)
        if (markerView === binding.leftMarker) {
            offset = moved
            updateSelection()
        } else {
            // The end marker is clamped here to offset + 3 up to maxPos; the start marker goes
            // through the clamp in updateSelection.
            endPos = moved.coerceIn(offset + 3, maxPos)
            updateDisplay()
        }
    }

    override fun onRelease() {
        // Posted to the root view, so it runs on the main thread after the current touch event.
        if (isPlaying) binding.root.post(TrimmerRunnable(this, 0))
    }

    override fun onMoveLeft(markerView: MarkerView, i: Int) {
        if (markerView === binding.leftMarker) {
            offset -= i
            updateSelection()
        } else {
            // The end marker moves one column per step, so each step keeps the bounds of
            // adjustRange.
            repeat(i) { adjustRange(false) }
        }
    }

    override fun onMoveRight(markerView: MarkerView, i: Int) {
        if (markerView === binding.leftMarker) {
            offset += i
            updateSelection()
        } else {
            repeat(i) { adjustRange(true) }
        }
    }

    override fun onKeyReleased() {}
    override fun onDrawn() {}
    override fun onFocusGained() {}
    override fun onSelect() {}

    // WaveformView2.WaveformListener: a tap inside the part played seeks there
    override fun onChunkSelected(progress: Int) {
        // No range check: any tapped column becomes the seek position.
        seekTo(progress)
    }

    override fun onPlaybackProgress() {}

    /**
     * Save: refused (toast) for a recording over 31711 s or a result of 2 s or less; otherwise
     * writes `<recordings folder or cache>/<device>_<timestamp>.<ext>` on the IO dispatcher
     * (SaveRingtoneJob) and completes it on Main (RingtoneSaveTask).
     */
    fun saveRingtone() {
        // Blocks repeat taps; in this file only the refusal path below sets it back.
        if (!canSave) return
        canSave = false
        stopPlayer()
        if (wasPlaying) ConfigFlags.post(TrimmerStopAction(this))
        binding.saveLayout.visibility = View.GONE
        binding.progress.visibility = View.GONE
        // Times are parsed back from the displayed text, in seconds, not taken from the marker
        // columns.
        val startValue = parseTime(binding.startField.text.toString())
        val endValue = parseTime(binding.endField.text.toString())
        val span = parseTime(binding.durationField.text.toString())
        val duration = recording!!.duration
        // Both limits are in seconds: a span shown as 00:02 parses to 2.0 and is refused, and
        // unreadable text parses to 0 and is refused too.
        if (duration > 31711 || span <= 2.0) {
            if (!isFinishing && !isDestroyed) progressDialog?.takeIf { it.isShowing }?.dismiss()
            ActivityHelper.showToast(this, if (duration > 31711) R.string.maxtrim else R.string.audio_should)
            // A refusal restores the hidden views and canSave so the user can try again.
            binding.saveLayout.visibility = View.VISIBLE
            binding.progress.visibility = View.VISIBLE
            canSave = true
            return
        }
        val dir = File(SettingsStore.get(this).recordingDir)
        // mkdir creates only the last folder, so a missing parent leaves dir absent.
        if (!dir.exists()) dir.mkdir()
        // Uses the cache folder when scoped storage is on and the recordings folder is not
        // writable; the string template then uses the File's path text.
        val outputDir: Any =
            if (ConfigFlags.isScopedStorage() && !FileOpsUtils.isWritable(this, dir.absolutePath)) cacheDir else dir.absolutePath
        val outputPath = "$outputDir/" + NetworkUtils.getDeviceName(this)?.lowercase() + "_" +
            ActivityHelper.getTimestamp(this) + "." + SettingsStore.get(this).extension
        // The IO job and the Main task share these Ref cells, so both see the same file name and
        // isFinish value.
        val nameRef = Ref.ObjectRef<String>()
        nameRef.element = FileNameUtils2.getFileName(outputPath).lowercase()
        val isFinish = Ref.BooleanRef()
        isFinish.element = true
        @Suppress("UNCHECKED_CAST")
        val job = scope.launch(Dispatchers.IO,
            block = SaveRingtoneJob(this, outputPath, startValue, endValue, isFinish, null) as suspend CoroutineScope.() -> Unit)
        // The Main-side task receives the IO job's handle along with the same output path, times
        // and Ref cells.
        scope.launch(Dispatchers.Main) {
            RingtoneSaveTask(job, isFinish, outputPath, this@AudioTrimmerActivity2, 0, File(outputPath), startValue, endValue, nameRef).run()
        }
    }

    companion object {
        const val INITIAL_STATE = 0
        const val COMPANION = 0
        const val requestCode = 0

        /** "hh:mm:ss", "mm:ss" or "ss" (seconds may have a fraction) -> seconds. */
        @JvmStatic
        fun parseTime(text: String): Float {
            // Each colon part scales the total so far by 60: "01:02:03.5" gives (1*60+2)*60+3.5 =
            // 3723.5, and any non-numeric part returns 0 at once.
            var seconds = 0f
            for (part in text.trim().split(":")) {
                seconds = seconds * 60 + (part.toFloatOrNull() ?: return 0f)
            }
            return seconds
        }
    }
}
