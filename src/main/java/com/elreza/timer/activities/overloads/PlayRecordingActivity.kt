/*
 * Runs the playback screen for one saved recording: onCreate reads the Recording extra, applies
 * the stored language, then starts playback by sending intents to MusicService while tags,
 * amplitudes and the audio list arrive through view-model observers. Playback position, duration
 * and play state flow back from SoundItem live data into the progress bar, the time labels and the
 * play/pause icon. Seeks from the bar, the waveform or a tag all become seek intents to
 * MusicService. Tags are edited in a note dialog and written back through the tag view model, and
 * NoteSaveAction stores the current tag list keyed by the screen's timestamp.
 */
package com.elreza.timer.activities.overloads

import ac.voicenote.voicerecorder.audio.R
import app.recording.selection.TagListAdapter
import extra.blue.line.adsmanager.BannerADUnit
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.database.CursorWindow
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import appopen.AppConfigHolder
import drasatro.AmplitudeRecord
import drasatro.AudioViewModel
import app.ads.Callback
import app.ads.ReviewHelper
import app.ads.BannerAdsKt
import app.ui2.ActionClickListener
import app.listeners.BaseActivity
import app.ui2.ClickHandler
import com.google.android.material.datepicker.p_2
import com.elreza.timer.App
import com.elreza.timer.MVVMDB.AmplitudeViewModel
import com.elreza.timer.MVVMDB.TagViewModel as FlagViewModel
import com.elreza.timer.ShowInterAdActivity
import com.elreza.timer.customViews.AudioPlayView
import com.elreza.timer.services.MusicService
import com.elreza.timer.services.RecorderService
import databinding.ActivityPlayRecordingBinding
import app.flags.FlagEntry
import extensions.applyTheme
import formatters.AppHelpers.formatDuration
import extra.blue.line.adsmanager.InterDelayTimer
import helpers.ensureBackgroundThread
import helpers.isQPlus
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.ClearBackgroundAction
import app.listeners.ClearBackgroundCallback
import app.listeners.PlaybackControlListener
import app.listeners.PlayerSeekBarListener
import app.listeners.PlaybackExtrasListener
import app.listeners.RecordingActionClickListener
import app.listeners.RecordingPlaybackClickListener
import app.listeners.SaveTagClickListener
import app.listeners.TagInputWatcher
import app.listeners.RemoveTagAction
import app.listeners.ViewDispatchClickListener
import app.model.Recording
import org.koin.androidx.viewmodel.ext.android.viewModel
import player.SoundItem
import app.callbacks.DelegatingCallback
import app.recording.PlayTagPopup
import app.recording.SettingsStore
import app.tags.TagEntity
import app.tags.TagModel
import app.tags.TagViewModel
import tasks.TaskRunnable
import toggles.LoopCheckedListener
import app.helpers.ThemeHelper
import app.dialog.VolumeDialog
import app.amplitude.AmplitudeEntity
import app.ui.ClickListener
import app.dispatch.WindowUtils

class PlayRecordingActivity : BaseActivity(), AudioPlayView.SeekBarInteractionListener, TagListAdapter.TagListener,
    AppConfigHolder, Callback {

    companion object {
        const val REQUEST_CODE = 0
        const val INITIAL_STATE = 0
    }

    @JvmField
    var amplitudes: List<AmplitudeEntity>? = null
    /**
     * Read by NoteSaveAction, which wraps it in a TagModel when saving tags.
     */
    var tagsList: List<Pair<Long, String>>? = null
    var timeMs: Long = 0L
    var flags: List<FlagEntry>? = null
    /**
     * Set from the "timestep" intent extra, which defaults to 0 when absent; NoteSaveAction does
     * nothing while it is still null.
     */
    var timestamp: Long? = null
    /**
     * Holds the exact lambda this screen installed on App.onNativeAdFailed, so onDestroy can
     * compare by identity.
     */
    private var nativeAdFailedHook: Function0<Unit>? = null
    var tagAdapter: TagListAdapter? = null
    lateinit var binding: ActivityPlayRecordingBinding
    var volumeDialog: VolumeDialog? = null
    /**
     * Set true only at the end of onCreate, so onResume refreshes the volume slider only after the
     * volume dialog exists.
     */
    private var isSeeking: Boolean = false
    var loadingDialog: Dialog? = null
    var isLooping = false
    var playTagPopup: PlayTagPopup? = null
    var hasRecording = false
    var recordingEntity: AmplitudeRecord? = null
    var biterate: Int? = null
    var bookmark: String? = null
    var samplerate: Int? = null
    var filePath: String? = null

    /**
     * Starts true, so the first icon drawn in onCreate is the pause icon.
     */
    @JvmField var isPlaying = true
    @JvmField var lastClickTime = 0L
    @JvmField var lastForwardClickTime = 0L
    var lastLabel: Int? = 0
    var savedVolume: Int? = 0
    var pendingId: Int? = 0
    var pendingPath: String = ""
    val amplitudeViewModel: AmplitudeViewModel by viewModel()
    val audioViewModel: AudioViewModel by viewModel()
    private val flagViewModel: FlagViewModel by viewModel()
    val tagViewModel: TagViewModel by viewModel()
    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the activity reaches STARTED.
     */
    val activityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DelegatingCallback(8, this)
    )

    /**
     * With a connection, it loads the "play_screen_banner" banner into idBannerLanding; without
     * one, it only clears that container's background.
     */
    private fun playBackground() {
        val isConnected = ReviewHelper.isConnected(this)
        if (isConnected) {
            val container = binding.idBannerLanding
            val aDUnit = BannerADUnit.bannerAdResponse

            BannerAdsKt.loadBannerIfAllowed(
                container,
                aDUnit,
                binding.idBannerLanding,
                false,
                ClearBackgroundCallback(this),
                "play_screen_banner",
                ClearBackgroundAction(this)
            )
        } else {
            binding.idBannerLanding.background = null
        }

    }

    /**
     * Attaches the transport button handlers; only the menu handler receives the recording itself.
     */
    private fun bindSeekListeners(recording: Recording) {
        binding.playPauseBtn.setOnClickListener(PlaybackControlListener(this, 1))
        binding.previousBtn.setOnClickListener(p_2(3, this))
        binding.nextBtn.setOnClickListener(PlaybackExtrasListener(this, 1))
        binding.idRecordingBack.setOnClickListener(RecordingPlaybackClickListener(this, 1))
        binding.idmenu.setOnClickListener(RecordingActionClickListener(this, 0, recording))
    }

    /**
     * Sends the target position in milliseconds as the "seek" extra; any exception from
     * startService still propagates to the caller.
     */
    fun seekTo(position: Int) {
        runCatching {
            val serviceIntent = Intent(this, MusicService::class.java)
            serviceIntent.action = "com.sampleapp.timer.action.seekto"
            serviceIntent.putExtra("seek", position)
            startService(serviceIntent)
        }.getOrThrow()
    }

    /**
     * Builds a vertical list whose adapter reports tag clicks, edits and deletes back to this
     * activity.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupTagList() {
        binding.tags.layoutManager = LinearLayoutManager(this)
        tagAdapter = TagListAdapter(this, this)
        binding.tags.adapter = tagAdapter
        tagAdapter?.notifyDataSetChanged()
    }

    /**
     * The time is in milliseconds, matching a bar whose max is duration * 1000; for example, 65400
     * ms sets progress 65400 and shows 65 seconds via integer division.
     */
    override fun onSeekChanged(noteMsg: String, time: Long) {
        val position = time.toInt()
        seekTo(position)
        binding.playerProgressbar.setProgress(position)
        binding.playerProgressCurrent.text = formatDuration(position / 1000, false)

    }

    override fun onSeekDone() {
    }

    /**
     * Tapping a tag seeks to its time, exactly as a waveform seek does.
     */
    override fun onTagClicked(noteMsg: String, time: Long) {
        onSeekChanged(noteMsg, time)
    }

    /**
     * Deletion and editing share one path: both run RemoveTagAction for that time on a background
     * thread.
     */
    override fun onTagDeleted(noteMsg: String, time: Long) {
        onTagEdited(noteMsg, time)
    }

    override fun onComplete() {
    }

    override fun onTagEdited(noteMsg: String, time: Long) {
        runCatching {
            ensureBackgroundThread(RemoveTagAction(this, time))
        }.getOrThrow()

    }

    /**
     * Asks MusicService to run its delete action and ignores any failure, then either opens
     * ShowInterAdActivity with key 1 or finishes. The ad screen is used only when the delay check
     * passes and the app holds a secondary interstitial pair; in that case this activity is not
     * finished here.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        try {
            val intent1 = Intent(this, MusicService::class.java)
            intent1.action = "com.sampleapp.timer.action.delete"
            runCatching { startService(intent1) }.getOrThrow()
        } catch (e: java.lang.Exception) {
        }
        if (InterDelayTimer.isDelaySpent(false)) {
            if ((application as App).interAdPairSecondary != null) {
                val intent = Intent(this@PlayRecordingActivity, ShowInterAdActivity::class.java)
                intent.putExtra("InterAdKey", 1)
                startActivity(intent)
            } else {
                finish()
            }
        } else {
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored language is applied before the layout is inflated, so the views read their
        // strings in that locale.
        val locale = Locale(SettingsStore.get(this).language())
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)


        binding = ActivityPlayRecordingBinding.inflate(layoutInflater)

        setContentView(binding.root)

        var onCreateTask: () -> Unit
        // A restored instance is not rebuilt: it finishes at once and turns off the app-open
        // manager.
        if (savedInstanceState != null) {
            finish()
            (application as? App)?.appOpenManager?.enabled = false
            onCreateTask = { val isRunning = RecorderService.isRunning }
        } else {
            val intent = intent
            // The cast throws if the "recording" extra is missing, because the activity cannot run
            // without a Recording.
            val recording = intent.getSerializableExtra("recording") as Recording
            val visualizer = binding.recorderVisualizer
            // Clears any waveform, amplitude and tag-marker data left in the visualizer before new
            // data arrives.
            visualizer.progress = 0.0f
            visualizer.waveformLines.clear()
            visualizer.amplitudes.clear()
            visualizer.tagPositions.clear()
            visualizer.invalidate()

            // The work is launched on IO but runs entirely on Main, and it may finish after
            // onCreate returns, so nothing later in onCreate can rely on these bindings being in
            // place.
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    // The suffix is removed case-sensitively but matched case-insensitively, so a
                    // name like "a.OGA" keeps its suffix in the title while still hiding the trim
                    // button.
                    binding.recodingText.text = recording.name.removeSuffix(".oga")
                    if (recording.name.endsWith(".oga", ignoreCase = true)) {
                        binding.trim.visibility = View.GONE
                    }
                }
                withContext(Dispatchers.Main) {
                    val activity = this@PlayRecordingActivity
                    try {
                        val recordingId = recording.id
                        val prefs = SettingsStore.get(activity)
                        // On Q and later the stored path is the content URI built from the
                        // recording id; before Q it is the file path, or an empty string when that
                        // is null.
                        val path = if (isQPlus()) {
                            SoundItem.getUri(recordingId).toString()
                        } else {
                            recording.path ?: ""
                        }
                        prefs.prefs.edit().putString("path_play", path).apply()
                        flagViewModel.tags.observe(activity) { flags = it }
                        bindSeekListeners(recording)
                        binding.playPauseBtn.setImageDrawable(playIcon(isPlaying))
                        binding.playerProgressbar.setOnSeekBarChangeListener(PlayerSeekBarListener(activity))
                        // Any failure in this block ends the screen, so loadRecording must only
                        // run after the listeners above are set.
                        loadRecording(recording)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        Log.e("alfatage", "onCreate:  am her 02")
                        finish()
                    }
                    // Each emission launches a fresh launcher in the lifecycle scope, so repeated
                    // emissions can run launchers side by side.
                    audioViewModel.audioList.observe(activity) { list ->
                        lifecycleScope.launch { OgaRecordingLauncher(activity, list, recording).run() }
                        runCatching { }.getOrThrow()
                    }
                    amplitudeViewModel.amplitudes.observe(activity) { list ->
                        lifecycleScope.launch { AudioRecordingLauncher(activity, list, recording).run() }
                        runCatching { }.getOrThrow()
                    }
                    // Tag updates are posted 100 ms later on the root view instead of being
                    // applied at once.
                    tagViewModel.tags.observe(activity) { list ->
                        binding.root.postDelayed(TaskRunnable(list, 2, activity), 100L)
                    }
                    try {
                        binding.root.keepScreenOn = true
                        isLooping = true
                    } catch (e: Exception) {
                        Log.e("alfatage", "onCreate:  am her 04")
                        finish()
                    }
                    try {
                        setupTagList()
                        playBackground()
                        setupPlayerControls()
                    } catch (e: Exception) {
                        Log.e("alfatage", "onCreate:  am her 05")
                        finish()
                    }
                    timestamp = intent.getLongExtra("timestep", 0L)
                    binding.recorderVisualizer.setSeekBarInteractionListener(activity)
                    // The time-delay choices come from the TimeDelay array, and the spinner shows
                    // the stored value from SettingsStore.
                    val delays = resources.getStringArray(R.array.TimeDelay).toList()
                    binding.spinner.text = SettingsStore.get(activity).value()
                    playTagPopup = PlayTagPopup(
                        activity,
                        delays,
                        binding.spinner.text.toString()
                    ) {
                        binding.spinner.text = it
                        SettingsStore.get(activity).prefs.edit().putString("time", it).apply()
                        try {
                            val svc = Intent(activity, MusicService::class.java)
                            svc.action = "com.sampleapp.timer.action.update"
                            runCatching { activity.startService(svc) }.getOrThrow()
                        } catch (e: Exception) {
                        }
                    }
                    binding.root.keepScreenOn = true
                    binding.rootLayout.setOnClickListener(PlaybackControlListener(activity, 2))
                }
            }
            try {
                // The recording is handed to MusicService, which plays it.
                binding.root.postDelayed({
                    SettingsStore.currentRecording = recording
                    startService(Intent(this, MusicService::class.java).setAction("com.elreza.timer.action.play"))
                }, 200)
            } catch (e: Exception) {
                Log.e("alfatage", "onCreate:  am her 03")
                finish()
            }
            // The loading dialog cannot be cancelled and is 90% of the screen width; on a
            // 1080-pixel-wide display that is 972 px. Its height of -2 is WRAP_CONTENT.
            Dialog(this).also { loadingDialog = it }.setContentView(R.layout.loadingdialog)
            loadingDialog?.setCancelable(false)
            loadingDialog?.getWindow()?.let { WindowUtils.setFlags(0, it) }
            loadingDialog?.getWindow()?.setLayout(
                (Rect(
                    0,
                    0,
                    Resources.getSystem().getDisplayMetrics().widthPixels,
                    Resources.getSystem().getDisplayMetrics().heightPixels
                ).width() * 0.9f).toInt(), -2
            )
            // The visualizer is given the dialog so it can control the dialog once the waveform is
            // ready.
            binding.recorderVisualizer.setDiloge(loadingDialog)
            loadingDialog?.show()
            val application2 = (this.application)
            (application2 as App).onNativeAdFailed = {
                InterDelayTimer.isDelaySpent(false)
                RecorderService.unusedFlag = true
                finish()
            }
            nativeAdFailedHook = application2.onNativeAdFailed
            // Free space is block size times available blocks; for example, 2 GiB free gives 2048
            // MiB, which passes the check below.
            val blockSize =
                StatFs(Environment.getDataDirectory().path).let { it.blockSizeLong * it.availableBlocksLong }
            // With more than 1 GB free, the CursorWindow size is raised to 100 MB.
            if (blockSize / 1048576 > 1024) {
                try {
                    // The static field is changed through reflection, so it affects every
                    // CursorWindow created after this point; if the change fails, the screen
                    // finishes.
                    val field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
                    field.isAccessible = true
                    field[null] = 104857600
                } catch (e: Exception) {
                    finish()
                }
            }
            binding.trim.setOnClickListener(ActionClickListener(this, 1, recording))
            onCreateTask = { RecorderService.unusedFlag = false }
        }
        // Both branches assign onCreateTask, and it always runs off the main thread.
        ensureBackgroundThread(onCreateTask)
        volumeDialog = VolumeDialog(this)
        isSeeking = true
        System.gc()
        binding.idPro.setOnClickListener(PlaybackControlListener(this, 0))
    }

    override fun onDestroy() {
        // This screen's ad-dismissed hook holds the screen, so it goes with it.
        val app = application as App
        // The hook is cleared only if it is still this screen's own lambda, so a hook installed
        // later by another screen stays in place.
        if (app.onNativeAdFailed === nativeAdFailedHook) app.onNativeAdFailed = null
        super.onDestroy()
        System.gc()
    }

    override fun onKeyDown(i: Int, keyEvent: android.view.KeyEvent?): Boolean {
        // Only the volume keys are taken over: they go to the volume dialog and are reported as
        // handled, and every other key keeps its default handling.
        if (i != android.view.KeyEvent.KEYCODE_VOLUME_UP && i != android.view.KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.onKeyDown(i, keyEvent)
        }
        volumeDialog?.adjustVolume(i)
        return true
    }

    override fun onPause() {
        super.onPause()
        // The dialog is dismissed only while the activity still exists, which keeps dismiss from
        // touching a window that has already been torn down.
        if (!this.isDestroyed) {
            loadingDialog?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isSeeking) {
            volumeDialog?.let {
                val audioManager = it.audioManager
                // Stream 3 is AudioManager.STREAM_MUSIC. The slider is reset to its current level,
                // rescaled to the 0..15 range used by setVolume, on every resume.
                val streamVolume = audioManager.getStreamVolume(3) * 15 / audioManager.getStreamMaxVolume(3)
                it.seekBar.progress = streamVolume
            }
        }
    }


    private fun setupPlayerControls() {

        binding.markHide.setOnClickListener(PlaybackExtrasListener(this, 0))
        // The arrow reflects the current list state: mark_down while the tag list is visible and
        // mark_up while it is hidden.
        val drawable: Drawable? = if (binding.tags.visibility == View.VISIBLE) {
            ContextCompat.getDrawable(binding.root.context, R.drawable.mark_down)
        } else {
            ContextCompat.getDrawable(binding.root.context, R.drawable.mark_up)
        }
        binding.markArrow.background = drawable

        binding.addTag.setOnClickListener(RecordingPlaybackClickListener(this, 0))
        binding.spinner.setOnClickListener(ClickListener(5, this))
        // The loop box starts from the stored "music_loop" preference, which defaults to false.
        binding.loop.isChecked = SettingsStore.get(this).prefs.getBoolean("music_loop", false)
        binding.loop.setOnCheckedChangeListener(LoopCheckedListener(this, 1))
        binding.volume.setOnClickListener(ClickHandler(5, this))
    }

    /**
     * Returns the pause icon while playing and the play icon otherwise. The theme is applied
     * before the drawable is loaded, and the !! throws if the resource yields null.
     */
    fun playIcon(playing: Boolean): Drawable {
        val resId =
            if (playing) R.drawable.ic_pause_vector else R.drawable.ic_play_vector
        applyTheme(ThemeHelper.getTheme(binding.root.context))
        return resources.getDrawable(resId)!!
    }



    /**
     * Opens a note dialog pre-filled with the tag text; the note is saved at the given time, and
     * the dialog can only be closed with its own buttons.
     */
    override fun onNoteRequested(noteMsg: String, time: Long) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.addnote_bottom_sheet)
        dialog.window?.let {
            WindowUtils.setFlags(0, it)
            dialog.setCancelable(false)
        }
        dialog.window?.setLayout(
            (Rect(
                0, 0,
                Resources.getSystem().displayMetrics.widthPixels,
                Resources.getSystem().displayMetrics.heightPixels
            ).width() * 0.9f).toInt(), -2
        )
        val button1: Button? = dialog.findViewById<Button>(R.id.cancelButtonmark)
        val button: Button? = dialog.findViewById<Button>(R.id.saveButtonmark)

        // The !! makes a layout without idTitalmark fail here, whereas the buttons are optional
        // and simply skipped when absent.
        val noteInput = dialog.findViewById<EditText>(R.id.idTitalmark)!!
        noteInput.requestFocus()
        // A task runs on the input 200 ms after focus is requested, giving the dialog time to
        // attach first.
        noteInput.postDelayed(TaskRunnable(this, 1, noteInput), 200)
        button1?.backgroundTintList = getColorStateList(R.color.Black_Shade_30)
        noteInput.setText(noteMsg)
        button?.backgroundTintList = getColorStateList(R.color.save_bg_color)
        button?.setTextColor(getColorStateList(R.color.save_text))
        // The watcher receives the save button, so it can react to each text change.
        noteInput.addTextChangedListener(TagInputWatcher(button, this))
        button?.setOnClickListener(SaveTagClickListener(noteInput, this, time, dialog))
        button1?.setOnClickListener(
            ViewDispatchClickListener(this, dialog, 0)
        )
        dialog.show()

    }



    /**
     * All observers are tied to this activity's lifecycle; each SoundItem stream drives one part
     * of the player UI.
     */
    fun loadRecording(recording: Recording) {
        // On each label emission the bar jumps to its max, the current label copies the total
        // time, the play icon is shown, and SoundItem.state is set to 2.
        SoundItem.label.observe(this) {
            val maxProgress = binding.playerProgressbar.max
            binding.playerProgressbar.setProgress(maxProgress)
            binding.playerProgressCurrent.text = binding.playerProgressMax.text
            binding.playPauseBtn.setImageDrawable(playIcon(false))
            SoundItem.state = 2
        }
        SoundItem.playState.observe(this) { state ->
            binding.playPauseBtn.setImageDrawable(playIcon(state.isPlaying))
        }
        // When playback is prepared, the bar resets to 0 and its max becomes the duration in
        // milliseconds; for example, a 90-second recording gets max 90000.
        SoundItem.prepared.observe(this) {
            binding.playerProgressbar.setProgress(0)
            val durationMs = recording.duration * 1000
            binding.playerProgressbar.max = durationMs
            binding.playerProgressMax.text = formatDuration(recording.duration, false)
        }
        SoundItem.progress.observe(this) { progress ->
            binding.playerProgressbar.setProgress(progress.progress)
        }
        // Only the text label follows position; the bar is moved separately by progress emissions.
        SoundItem.position.observe(this) { duration ->
            binding.playerProgressCurrent.text = formatDuration(duration.seconds, false)
        }
    }

    /** The flag (bookmark label) view model, for the Java tasks posted by this screen. */
    fun flagsViewModel(): FlagViewModel = flagViewModel
}

/**
 * A callable form of the tag save, so it can be passed where a () -> Unit is expected.
 */
class NoteSaveAction(
    private val activity: PlayRecordingActivity
) : () -> Unit {
    override operator fun invoke() {
        val ts = activity.timestamp ?: return
        // The whole current tag list is stored as one entity keyed by the screen's timestamp.
        val entity = TagEntity(ts, TagModel(activity.tagsList))
        activity.tagViewModel.insert(entity)
    }
}
