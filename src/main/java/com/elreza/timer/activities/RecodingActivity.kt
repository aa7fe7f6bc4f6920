package com.elreza.timer.activities

import ac.voicenote.voicerecorder.audio.R
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ads.BannerAdsKt
import app.ads.ReviewHelper
import app.config.ConfigFlags
import app.databinding.ActivityRecordingBinding
import app.listeners.BaseActivity
import app.recorder2.RecordingStateViewModel
import app.recording.SettingsStore
import app.tags.TagViewModel
import app.ui.ClickListener
import app.ui2.BackgroundClearAction
import app.ui2.ClickHandler
import app.ui2.OptionClickListener
import app.helpers.ActivityHelper
import app.ui2.RecorderStopHandler
import app.ui2.RecordingBackgroundClear
import app.ui2.RenameClickListener
import app.ui2.RenameDialogClickListener
import app.flags.FlagEntry
import app.recording.TagPopup
import app.ui2.RecordingClickListener
import app.ui2.RecordingListHandler
import app.ui2.RecordingStateUpdate
import app.ui2.SaveButtonTextWatcher
import app.ui2.WaveformUpdateHandler
import app.viewmodel.AppViewModel
import com.elreza.timer.MVVMDB.AmplitudeViewModel
import com.elreza.timer.services.RecorderService
import com.google.android.material.bottomsheet.BottomSheetDialog
import drasatro.AudioViewModel
import extra.blue.line.adsmanager.BannerADUnit
import kotlinx.coroutines.CoroutineScope
import ui.clicks.SwitchClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.File
import kotlinx.coroutines.launch
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.backup.UploadManager
import app.drive.DriveProvider2
import com.elreza.timer.App
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * The recording screen: starts, pauses and resumes RecorderService, shows its live waveform and
 * timer, and asks for the name and category when the recording is stopped.
 */
class RecodingActivity : BaseActivity() {
    companion object {
        const val INITIAL_STATE = 0
        const val DEFAULT_STATE = 0
        const val DEFAULT_CODE = 0
        const val REQUEST_CODE = 0
        const val COMPANION = 0

        /** Set when the notification's stop button was pressed: the screen asks for the name. */
        private var fromPause = false
        private var current: WeakReference<RecodingActivity>? = null

        @JvmStatic
        fun setFromPause(value: Boolean) {
            fromPause = value
            current?.get()?.let { it.runOnUiThread { it.showSaveDialogIfStopped() } }
        }
    }

    /** 0 recording, 2 paused, 1 stopped (as RecorderService reports it). */
    @JvmField
    var recordingState = 1

    @JvmField
    var filePath = ""

    @JvmField
    var startTimeMillis = 0L

    @JvmField
    var lastUpdateTime = 0L

    @JvmField
    var saveDialog: Dialog? = null

    @JvmField
    var loadingDialog: Dialog? = null

    @JvmField
    var isIdle = true

    @JvmField
    var bookmarks: List<*>? = null

    /** Not tied to this screen's life: a save started here completes after the screen closes. */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmField
    val viewModelLazy: Lazy<AppViewModel> = lazy { AppViewModel(application) }

    @JvmField
    val noteViewModel: Lazy<AudioViewModel> = lazy { AudioViewModel(application) }

    @JvmField
    val mainViewModel: Lazy<AmplitudeViewModel> = lazy { AmplitudeViewModel(application) }

    @JvmField
    val timerViewModel: Lazy<TagViewModel> = lazy { TagViewModel(application) }

    lateinit var dbViewModel: com.elreza.timer.MVVMDB.TagViewModel

    val recorderViewModel by lazy { RecordingStateViewModel() }

    lateinit var binding: ActivityRecordingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val flags = com.elreza.timer.MVVMDB.TagViewModel(application)
        dbViewModel = flags
        flags.tags.observe(this, FunctionObserver(RecordingListHandler(this)))
        ConfigFlags.amplitudeLive.observe(this, FunctionObserver(WaveformUpdateHandler(this)))
        ConfigFlags.statusLive.observe(this, FunctionObserver(RecordingStateUpdate(this)))
        ConfigFlags.stopEventLive.observe(this, FunctionObserver(RecorderStopHandler(this)))
        binding.toggleButton.setImageDrawable(getToggleIcon())
        binding.toggleButton.setOnClickListener(RecordingClickListener(this, 0))
        binding.actionButton.setOnClickListener(ClickHandler(2, this))
        binding.stopButton.setOnClickListener(ClickListener(4, this))
        binding.deleteButton.setOnClickListener(SwitchClickListener(2, this))
        recordingBackground()
    }

    /** The screen's banner (remote key recoding_screen_banner), loaded as the player loads its own; none when paid. */
    private fun recordingBackground() {
        if (ReviewHelper.isConnected(this)) {
            BannerAdsKt.loadBannerIfAllowed(
                binding.backgroundContainer,
                BannerADUnit.bannerAdResponse,
                binding.backgroundContainer,
                false,
                RecordingBackgroundClear(this),
                "recoding_screen_banner",
                BackgroundClearAction(this)
            )
        } else {
            binding.backgroundContainer.background = null
        }
    }

    override fun onResume() {
        super.onResume()
        current = WeakReference(this)
        if (intent.getBooleanExtra("frompause", false)) {
            intent.removeExtra("frompause")
            fromPause = true
        }
        showSaveDialogIfStopped()
    }

    override fun onPause() {
        super.onPause()
        if (current?.get() === this) current = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    private fun showSaveDialogIfStopped() {
        if (fromPause && saveDialog?.isShowing != true) {
            fromPause = false
            showSaveDialog(File(filePath).nameWithoutExtension.trim(), SettingsStore.getConfig(this).prefs.getString("audio_bookmark", "None")!!)
        }
    }

    /** The toggle button's icon: pause while recording, the microphone otherwise. */
    fun getToggleIcon(): Drawable? =
        ContextCompat.getDrawable(this, if (recordingState == 0) R.drawable.ic_pause_vector else R.drawable.ic_microphone_vector2)

    /** The elapsed time as h:mm:ss (or mm:ss) with the tenths smaller. */
    fun formatElapsedTime(millis: Long): Spanned {
        val seconds = millis / 1000
        val h = seconds / 3600
        val m = seconds / 60 % 60
        val s = seconds % 60
        val main = if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%02d:%02d", m, s)
        return Html.fromHtml("$main<small>.${millis % 1000 / 100}</small>", Html.FROM_HTML_MODE_LEGACY)
    }

    /** Asks for the recording's name (prefilled with [file]) and category (prefilled with [bookmark]). */
    fun showSaveDialog(file: String, bookmark: String) {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.save_bottom_sheet, null)
        dialog.setContentView(view)
        val name = view.findViewById<EditText>(R.id.idTital)!!
        val tag = view.findViewById<TextView>(R.id.idtag)!!
        val counter = view.findViewById<TextView>(R.id.idTextcounter)
        val save = view.findViewById<Button>(R.id.saveButton)
        name.addTextChangedListener(SaveButtonTextWatcher(counter, name, save, this))
        name.setText(file)
        tag.text = bookmark
        // The category chooser lists flagTable's categories; its add row opens the add-category dialog.
        val popup = TagPopup(this, (bookmarks ?: emptyList<FlagEntry>()) as List<FlagEntry>, bookmark,
            { tag.text = it }, { showAddTagDialog(name.text.toString(), tag.text.toString()) })
        tagPopup = popup
        tag.setOnClickListener(OptionClickListener(popup, tag))
        view.findViewById<View>(R.id.drowdo)?.setOnClickListener(OptionClickListener(popup, tag))
        view.findViewById<View>(R.id.cancelButton)!!.setOnClickListener(RecordingClickListener(this, 1))
        // Save keeps the recording under the typed name, with the recording's own extension.
        save?.setOnClickListener(RenameDialogClickListener(this, name, File(filePath).extension.ifEmpty { "m4a" }, tag))
        dialog.setCancelable(false)
        saveDialog = dialog
        dialog.show()
    }

    @JvmField
    var tagPopup: TagPopup? = null

    /** Asks for a new category; saving stores it and reopens the save dialog with it chosen. */
    fun showAddTagDialog(file: String, bookmark: String) {
        tagPopup?.dismiss()
        saveDialog?.dismiss()
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.savenew_bottom_sheet, null)
        dialog.setContentView(view)
        val input = view.findViewById<EditText>(R.id.idTital)
        view.findViewById<View>(R.id.saveButton)!!.setOnClickListener(RenameClickListener(input, this, dialog, file))
        view.findViewById<View>(R.id.cancelButton)!!.setOnClickListener {
            dialog.dismiss()
            showSaveDialog(file, bookmark)
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    fun showLoadingDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.loadingdialog)
        dialog.setCancelable(false)
        loadingDialog = dialog
        dialog.show()
    }

    /** Stops the recorder service, which ends the recording and closes this screen. */
    fun startPlaybackService() {
        stopService(Intent(this, RecorderService::class.java))
    }

    /** Set by the discard: as the screen closes (once the recorder has let the file go), the file goes too. */
    private var discarded = false

    /** Asks whether to throw the recording away; yes stops the service. */
    fun showDiscardDialog() {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.deletebottom, null)
        dialog.setContentView(view)
        view.findViewById<View>(R.id.AllowBT)!!.setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.deleteBT)!!.setOnClickListener {
            dialog.dismiss()
            discarded = true
            startPlaybackService()
        }
        dialog.show()
    }

    /**
     * The stop event closes the screen once the recorder has stopped. After a discard, the file is
     * deleted, the recording no longer counts as running and nothing counts as saved, so MainActivity
     * neither reopens this screen nor reports a saved recording.
     */
    override fun finish() {
        if (discarded) {
            File(filePath).delete()
            SettingsStore.getConfig(this).setRecording(false)
            ActivityHelper.get(this).setRecordingSaved(false)
        }
        super.finish()
    }

    /** The save dialog's Save: runs RenameRecordingCoroutine on this screen's scope. */
    class SaveNoteAction(
        private val activity: RecodingActivity,
        private val text: EditText?,
        private val fileName: String,
        private val nameView: TextView?,
    ) : () -> Unit {
        override fun invoke() {
            activity.scope.launch { RenameRecordingCoroutine(activity, text, fileName, nameView).invoke(this) }
        }
    }

    /** The Drive sign-in holder: a recording is uploaded only for a signed-in account. */
    @JvmField
    val adManager: DriveProvider2 = DriveProvider2.companion.getInstance()

    /** The app's Drive upload queue. */
    @JvmField
    val appComponent: Lazy<UploadManager?> = lazy { (application as? App)?.prefs }

    /** A path Android keeps from other apps (Android/data, Android/obb): ask for its folder. */
    fun requestRestrictedAccess(path: String, callback: (Boolean) -> Unit) = requestTreeAccess(callback)

    /** A path on an SD card or USB drive: ask for its folder. */
    fun requestFolderAccess(path: String, callback: (Boolean) -> Unit) = requestTreeAccess(callback)

    /** A path scoped storage keeps from the file API: ask for its folder. */
    fun requestDocumentAccess(path: String, callback: (Boolean) -> Unit) = requestTreeAccess(callback)


    /** The recording's path as the scan listeners log it (the same as [filePath]). */
    val recordingPath: String
        get() = filePath
}
