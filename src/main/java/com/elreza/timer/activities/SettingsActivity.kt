package com.elreza.timer.activities

import ac.voicenote.voicerecorder.audio.R
import app.ads.Callback
import app.ads.ConfirmListener
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.activity.a0_2
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import biometric.BiometricHelper
import app.ads4.getRemoteBoolean
import app.ads4.isSubscribed
import app.callbacks.DelegatingCallback
import app.callbacks.DispatchCallback
import com.elreza.timer.App
import com.elreza.timer.extensions.extension.MyTextView
import databinding.SettingsBinding
import app.dispatch.ResultDispatcher
import app.drive.DriveProvider2
import app.drive.SignInState
import app.content.ActionDispatcher
import app.ui.compat.ActivityResultHandler
import app.recording.NetworkUtils
import helpers.config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.signin.SignInContract
import app.ui2.BaseActivity
import app.ui2.BitrateOptionListener22k
import app.ui2.BitrateOptionListener44k
import app.ui2.CheckedChangeListener
import app.ui2.BiometricSwitchListener
import app.ui2.SettingsCheckedChangeListener
import app.ui2.SettingsCheckedListener
import app.ui2.SettingsClickListener
import app.ui2.SettingsClickListener2
import app.ui2.SettingsClickListener3
import app.ui2.SettingsClickListener4
import app.ui2.SettingsClickListener5
import app.helpers.ActivityHelper
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Settings screen that reads stored recording, storage, backup and lock options into a bound
 * layout, wires each row to a listener object, and refreshes the parts that can change while away
 * (account state, subscription, biometric availability, permissions) on each resume. The listener
 * and result-callback objects get this activity and an integer; the same class with different
 * integers is attached to different rows and launchers. It also acts as the Callback and
 * ConfirmListener passed to other components.
 */
class SettingsActivity : BaseActivity(), Callback, ConfirmListener {
    lateinit var dialog: Dialog
    lateinit var binding: SettingsBinding
    /**
     * Built on first use only, through getAuthHelper(); the activity is passed for both
     * constructor parameters.
     */
    private val biometricHelper by lazy {
        BiometricHelper(this, this)
    }
    /**
     * Assigned in onCreate and read in onResume. onResume always runs after onCreate, so it is
     * initialized by then. Its launches hand results to ActionDispatcher(6, this).
     */
    lateinit var signInActivityLauncher: ActivityResultLauncher<Any?>
    /**
     * Taken from the shared instance when the activity object is constructed, before onCreate.
     * onCreate collects its accountFlow and onResume uses it to resolve the sign-in state.
     */
    @JvmField val accountManager = DriveProvider2.companion.getInstance()
    /**
     * This is a Lazy object, not a delegated property, so callers must read accountHelper.value.
     * The client is built the first time onResume starts a sign-in, and is then reused.
     */
    @JvmField val accountHelper = lazy {
        DriveProvider2.buildClient(this)
    }

    /**
     * Launchers must be registered before the activity reaches STARTED, so they are created as
     * field initializers at construction time. This one is started only by openDocumentTree, and
     * ResultDispatcher(4, this) receives the picked tree.
     */
    private val documentTreeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultDispatcher(4, this) as ActivityResultCallback<ActivityResult>)

    /**
     * Public so code outside the class can launch it; its results go to DelegatingCallback(7,
     * this).
     */
    @JvmField val trashLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DelegatingCallback(7, this))

    /**
     * Results of activities started through this launcher go to ActionDispatcher(7, this). That is
     * the same class as the sign-in callback, but with a different integer.
     */
    @JvmField val recordAudioLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionDispatcher(7, this) as ActivityResultCallback<ActivityResult>)

    /**
     * Results go to ActivityResultHandler(4, this). The field is public for launching from outside
     * the class.
     */
    @JvmField val overlayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(4, this) as ActivityResultCallback<ActivityResult>)

    /**
     * Results go to DispatchCallback(5, this). DelegatingCallback, a different class, is used with
     * 5 in the init block below.
     */
    @JvmField val batteryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DispatchCallback(5, this))

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DelegatingCallback(5, this))
    }

    /**
     * Applies the saved language before inflating, so that every getString below resolves in that
     * language. It then binds the views, copies stored settings into them, and attaches listeners.
     * The UI work is done once here; onResume refreshes only the values that can change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here config is the helper from helpers.config. The local val declared a few steps below
        // shadows it for the rest of onCreate. That is why later lines write this.config to reach
        // the helper.
        val language = config.getLanguageCode()
        val locale = Locale(language)
        // Changing the JVM default locale also affects code that formats with the default locale.
        // updateLastBackupLabel is not affected, because it pins Locale.ENGLISH.
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

        // binds the settings layout, failing with the id of the first missing view
        val view = layoutInflater.inflate(R.layout.activity_settings, null, false)
        // missingId is updated before each lookup. When a lookup fails, it still holds the id that
        // failed, and that id is used in the exception message.
        var missingId = R.id.StorageArrow
        // return@bind null leaves only this labelled run block, with null. Views that are looked
        // up but not kept are still checked for presence. A view that exists but has a different
        // type makes the as-cast throw ClassCastException instead of returning null.
        val settingsBinding = run bind@{
            view.findViewById<android.view.View>(R.id.StorageArrow) as ImageView? ?: return@bind null
            missingId = R.id.addclick
            val addclick = view.findViewById<android.view.View>(R.id.addclick) as RelativeLayout? ?: return@bind null
            missingId = R.id.applock
            view.findViewById<android.view.View>(R.id.applock) as RelativeLayout? ?: return@bind null
            missingId = R.id.applock_new_dot
            view.findViewById<android.view.View>(R.id.applock_new_dot) as ImageView? ?: return@bind null
            missingId = R.id.applockloop
            val applockloop = view.findViewById<android.view.View>(R.id.applockloop) as ToggleButton? ?: return@bind null
            missingId = R.id.arrow
            view.findViewById<android.view.View>(R.id.arrow) as ImageView? ?: return@bind null
            missingId = R.id.askloop
            val askloop = view.findViewById<android.view.View>(R.id.askloop) as ToggleButton? ?: return@bind null
            missingId = R.id.asklooptoch
            val asklooptoch = view.findViewById<android.view.View>(R.id.asklooptoch) as ConstraintLayout? ?: return@bind null
            missingId = R.id.autogainloop
            val autogainloop = view.findViewById<android.view.View>(R.id.autogainloop) as ToggleButton? ?: return@bind null
            missingId = R.id.autogainlooptoch
            val autogainlooptoch = view.findViewById<android.view.View>(R.id.autogainlooptoch) as ConstraintLayout? ?: return@bind null
            missingId = R.id.backupContent
            val backupContent = view.findViewById<android.view.View>(R.id.backupContent) as ConstraintLayout? ?: return@bind null
            missingId = R.id.backupHeadline
            val backupHeadline = view.findViewById<android.view.View>(R.id.backupHeadline) as TextView? ?: return@bind null
            missingId = R.id.backupIcon
            val backupIcon = view.findViewById<android.view.View>(R.id.backupIcon) as ImageView? ?: return@bind null
            missingId = R.id.backupLabel
            val backupLabel = view.findViewById<android.view.View>(R.id.backupLabel) as TextView? ?: return@bind null
            missingId = R.id.drvie
            val drvie = view.findViewById<android.view.View>(R.id.drvie) as ConstraintLayout? ?: return@bind null
            missingId = R.id.drvieline
            // Here only presence is checked, without a cast, so any View type is accepted.
            view.findViewById<android.view.View>(R.id.drvieline) ?: return@bind null
            missingId = R.id.echoloop
            val echoloop = view.findViewById<android.view.View>(R.id.echoloop) as ToggleButton? ?: return@bind null
            missingId = R.id.echolooptoch
            val echolooptoch = view.findViewById<android.view.View>(R.id.echolooptoch) as RelativeLayout? ?: return@bind null
            missingId = R.id.idBack
            val idBack = view.findViewById<android.view.View>(R.id.idBack) as ImageView? ?: return@bind null
            missingId = R.id.idPro
            val idPro = view.findViewById<android.view.View>(R.id.idPro) as ImageView? ?: return@bind null
            missingId = R.id.idToolbarname
            view.findViewById<android.view.View>(R.id.idToolbarname) as TextView? ?: return@bind null
            missingId = R.id.image
            view.findViewById<android.view.View>(R.id.image) as ImageView? ?: return@bind null
            missingId = R.id.labeled
            view.findViewById<android.view.View>(R.id.labeled) as LinearLayout? ?: return@bind null
            missingId = R.id.languageArrow
            view.findViewById<android.view.View>(R.id.languageArrow) as ImageView? ?: return@bind null
            missingId = R.id.lastmodifayed
            val lastmodifayed = view.findViewById<android.view.View>(R.id.lastmodifayed) as TextView? ?: return@bind null
            missingId = R.id.looptoch
            val looptoch = view.findViewById<android.view.View>(R.id.looptoch) as RelativeLayout? ?: return@bind null
            missingId = R.id.moreApps
            val moreApps = view.findViewById<android.view.View>(R.id.moreApps) as RelativeLayout? ?: return@bind null
            missingId = R.id.noiseloop
            val noiseloop = view.findViewById<android.view.View>(R.id.noiseloop) as ToggleButton? ?: return@bind null
            missingId = R.id.noiselooptoch
            val noiselooptoch = view.findViewById<android.view.View>(R.id.noiselooptoch) as RelativeLayout? ?: return@bind null
            missingId = R.id.noteaddArrow
            view.findViewById<android.view.View>(R.id.noteaddArrow) as ImageView? ?: return@bind null
            missingId = R.id.notificationloop
            val notificationloop = view.findViewById<android.view.View>(R.id.notificationloop) as ToggleButton? ?: return@bind null
            missingId = R.id.pauseloop
            val pauseloop = view.findViewById<android.view.View>(R.id.pauseloop) as ToggleButton? ?: return@bind null
            missingId = R.id.pauselooptoch
            val pauselooptoch = view.findViewById<android.view.View>(R.id.pauselooptoch) as RelativeLayout? ?: return@bind null
            missingId = R.id.screenloop
            val screenloop = view.findViewById<android.view.View>(R.id.screenloop) as ToggleButton? ?: return@bind null
            missingId = R.id.settings_advance_label
            view.findViewById<android.view.View>(R.id.settings_advance_label) as TextView? ?: return@bind null
            missingId = R.id.settings_applock_holder
            val settingsApplockHolder = view.findViewById<android.view.View>(R.id.settings_applock_holder) as ConstraintLayout? ?: return@bind null
            missingId = R.id.settings_applock_label
            view.findViewById<android.view.View>(R.id.settings_applock_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_audio_source
            val settingsAudioSource = view.findViewById<android.view.View>(R.id.settings_audio_source) as MyTextView? ?: return@bind null
            missingId = R.id.settings_audio_source_holder
            val settingsAudioSourceHolder = view.findViewById<android.view.View>(R.id.settings_audio_source_holder) as ConstraintLayout? ?: return@bind null
            missingId = R.id.settings_audio_source_label
            view.findViewById<android.view.View>(R.id.settings_audio_source_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_autogain_holder
            view.findViewById<android.view.View>(R.id.settings_autogain_holder) as RelativeLayout? ?: return@bind null
            missingId = R.id.settings_autogain_label
            view.findViewById<android.view.View>(R.id.settings_autogain_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_Before_holder
            view.findViewById<android.view.View>(R.id.settings_Before_holder) as RelativeLayout? ?: return@bind null
            missingId = R.id.settings_Before_label
            view.findViewById<android.view.View>(R.id.settings_Before_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_bitrate
            val settingsBitrate = view.findViewById<android.view.View>(R.id.settings_bitrate) as MyTextView? ?: return@bind null
            missingId = R.id.settings_bitrate_holder
            val settingsBitrateHolder = view.findViewById<android.view.View>(R.id.settings_bitrate_holder) as ConstraintLayout? ?: return@bind null
            missingId = R.id.settings_bitrate_label
            view.findViewById<android.view.View>(R.id.settings_bitrate_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_color_customization_section_label
            view.findViewById<android.view.View>(R.id.settings_color_customization_section_label) as TextView? ?: return@bind null
            missingId = R.id.settings_default_holder
            val settingsDefaultHolder = view.findViewById<android.view.View>(R.id.settings_default_holder) as ConstraintLayout? ?: return@bind null
            missingId = R.id.settings_default_label
            view.findViewById<android.view.View>(R.id.settings_default_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_default_label_selected
            val settingsDefaultLabelSelected = view.findViewById<android.view.View>(R.id.settings_default_label_selected) as TextView? ?: return@bind null
            missingId = R.id.settings_echo_holder
            view.findViewById<android.view.View>(R.id.settings_echo_holder) as RelativeLayout? ?: return@bind null
            missingId = R.id.settings_echo_label
            view.findViewById<android.view.View>(R.id.settings_echo_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_extension
            val settingsExtension = view.findViewById<android.view.View>(R.id.settings_extension) as MyTextView? ?: return@bind null
            missingId = R.id.settings_extension_holder
            val settingsExtensionHolder = view.findViewById<android.view.View>(R.id.settings_extension_holder) as ConstraintLayout? ?: return@bind null
            missingId = R.id.settings_extension_label
            view.findViewById<android.view.View>(R.id.settings_extension_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_feedback_holder
            val settingsFeedbackHolder = view.findViewById<android.view.View>(R.id.settings_feedback_holder) as RelativeLayout? ?: return@bind null
            missingId = R.id.settings_Feedback_label
            view.findViewById<android.view.View>(R.id.settings_Feedback_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_general_label
            view.findViewById<android.view.View>(R.id.settings_general_label) as TextView? ?: return@bind null
            missingId = R.id.settings_help_label
            view.findViewById<android.view.View>(R.id.settings_help_label) as TextView? ?: return@bind null
            missingId = R.id.settings_holder
            view.findViewById<android.view.View>(R.id.settings_holder) as LinearLayout? ?: return@bind null
            missingId = R.id.settings_language_holder
            val settingsLanguageHolder = view.findViewById<android.view.View>(R.id.settings_language_holder) as ConstraintLayout? ?: return@bind null
            missingId = R.id.settings_language_label
            view.findViewById<android.view.View>(R.id.settings_language_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_Language_label_selected
            val settingsLanguageLabelSelected = view.findViewById<android.view.View>(R.id.settings_Language_label_selected) as TextView? ?: return@bind null
            missingId = R.id.settings_nested_scrollview
            view.findViewById<android.view.View>(R.id.settings_nested_scrollview) as ScrollView? ?: return@bind null
            missingId = R.id.settings_noise_holder
            view.findViewById<android.view.View>(R.id.settings_noise_holder) as RelativeLayout? ?: return@bind null
            missingId = R.id.settings_noise_label
            view.findViewById<android.view.View>(R.id.settings_noise_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_noteadd_holder
            view.findViewById<android.view.View>(R.id.settings_noteadd_holder) as ConstraintLayout? ?: return@bind null
            missingId = R.id.settings_noteadd_label
            view.findViewById<android.view.View>(R.id.settings_noteadd_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_notification_holder
            view.findViewById<android.view.View>(R.id.settings_notification_holder) as RelativeLayout? ?: return@bind null
            missingId = R.id.settings_notification_label
            view.findViewById<android.view.View>(R.id.settings_notification_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_pause_holder
            view.findViewById<android.view.View>(R.id.settings_pause_holder) as RelativeLayout? ?: return@bind null
            missingId = R.id.settings_pause_label
            view.findViewById<android.view.View>(R.id.settings_pause_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_Privacy_holder
            val settingsPrivacyHolder = view.findViewById<android.view.View>(R.id.settings_Privacy_holder) as RelativeLayout? ?: return@bind null
            missingId = R.id.settings_Privacy_label
            view.findViewById<android.view.View>(R.id.settings_Privacy_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_Rate_holder
            val settingsRateHolder = view.findViewById<android.view.View>(R.id.settings_Rate_holder) as RelativeLayout? ?: return@bind null
            missingId = R.id.settings_Rate_label
            view.findViewById<android.view.View>(R.id.settings_Rate_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_recoding_quality_holder
            val settingsRecodingQualityHolder = view.findViewById<android.view.View>(R.id.settings_recoding_quality_holder) as ConstraintLayout? ?: return@bind null
            missingId = R.id.settings_recoding_quality_label
            view.findViewById<android.view.View>(R.id.settings_recoding_quality_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_recoding_quality_text
            val settingsRecodingQualityText = view.findViewById<android.view.View>(R.id.settings_recoding_quality_text) as MyTextView? ?: return@bind null
            missingId = R.id.settings_sampling_holder
            val settingsSamplingHolder = view.findViewById<android.view.View>(R.id.settings_sampling_holder) as ConstraintLayout? ?: return@bind null
            missingId = R.id.settings_sampling_label
            view.findViewById<android.view.View>(R.id.settings_sampling_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_sampling_text
            val settingsSamplingText = view.findViewById<android.view.View>(R.id.settings_sampling_text) as MyTextView? ?: return@bind null
            missingId = R.id.settings_screen_holder
            view.findViewById<android.view.View>(R.id.settings_screen_holder) as RelativeLayout? ?: return@bind null
            missingId = R.id.settings_screen_label
            view.findViewById<android.view.View>(R.id.settings_screen_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_share_holder
            val settingsShareHolder = view.findViewById<android.view.View>(R.id.settings_share_holder) as RelativeLayout? ?: return@bind null
            missingId = R.id.settings_share_label
            view.findViewById<android.view.View>(R.id.settings_share_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_Storage_holder
            val settingsStorageHolder = view.findViewById<android.view.View>(R.id.settings_Storage_holder) as ConstraintLayout? ?: return@bind null
            missingId = R.id.settings_Storage_label
            view.findViewById<android.view.View>(R.id.settings_Storage_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_Storage_label_selected
            val settingsStorageLabelSelected = view.findViewById<android.view.View>(R.id.settings_Storage_label_selected) as TextView? ?: return@bind null
            missingId = R.id.settings_Storage_noteadd_selected
            view.findViewById<android.view.View>(R.id.settings_Storage_noteadd_selected) as TextView? ?: return@bind null
            missingId = R.id.settings_Storage_noteadd_tag
            view.findViewById<android.view.View>(R.id.settings_Storage_noteadd_tag) as TextView? ?: return@bind null
            missingId = R.id.settings_Terms_label
            view.findViewById<android.view.View>(R.id.settings_Terms_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_track_holder
            val settingsTrackHolder = view.findViewById<android.view.View>(R.id.settings_track_holder) as ConstraintLayout? ?: return@bind null
            missingId = R.id.settings_track_label
            view.findViewById<android.view.View>(R.id.settings_track_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_track_text
            val settingsTrackText = view.findViewById<android.view.View>(R.id.settings_track_text) as MyTextView? ?: return@bind null
            missingId = R.id.settings_trash_label
            view.findViewById<android.view.View>(R.id.settings_trash_label) as MyTextView? ?: return@bind null
            missingId = R.id.settings_Version_holder
            view.findViewById<android.view.View>(R.id.settings_Version_holder) as RelativeLayout? ?: return@bind null
            missingId = R.id.settings_Version_label
            val settingsVersionLabel = view.findViewById<android.view.View>(R.id.settings_Version_label) as MyTextView? ?: return@bind null
            missingId = R.id.titleArrow
            view.findViewById<android.view.View>(R.id.titleArrow) as ImageView? ?: return@bind null
            missingId = R.id.toch
            val toch = view.findViewById<android.view.View>(R.id.toch) as RelativeLayout? ?: return@bind null
            missingId = R.id.toolbar
            view.findViewById<android.view.View>(R.id.toolbar) as ConstraintLayout? ?: return@bind null
            missingId = R.id.trashApp
            val trashApp = view.findViewById<android.view.View>(R.id.trashApp) as RelativeLayout? ?: return@bind null
            missingId = R.id.used_data
            val usedData = view.findViewById<android.view.View>(R.id.used_data) as TextView? ?: return@bind null
            // The inflated root is cast unchecked, so the layout's top element must be a
            // ConstraintLayout. The arguments are positional and must match the order of
            // SettingsBinding's parameters.
            SettingsBinding(
                view as ConstraintLayout,
                addclick, applockloop, askloop, asklooptoch,
                autogainloop, autogainlooptoch, backupContent, backupHeadline, backupIcon,
                backupLabel, drvie, echoloop, echolooptoch, idBack,
                idPro, lastmodifayed, looptoch, moreApps, noiseloop,
                noiselooptoch, notificationloop, pauseloop, pauselooptoch,
                screenloop, settingsApplockHolder, settingsAudioSource, settingsAudioSourceHolder,
                settingsBitrate, settingsBitrateHolder, settingsDefaultHolder, settingsDefaultLabelSelected,
                settingsExtension, settingsExtensionHolder, settingsFeedbackHolder, settingsLanguageHolder,
                settingsLanguageLabelSelected, settingsPrivacyHolder, settingsRateHolder, settingsRecodingQualityHolder,
                settingsRecodingQualityText, settingsSamplingHolder, settingsSamplingText, settingsShareHolder,
                settingsStorageHolder, settingsStorageLabelSelected, settingsTrackHolder, settingsTrackText,
                settingsVersionLabel, toch, trashApp, usedData
            )
        }
        // getResourceName gives the package:type/entry form of the id, so the message names the
        // exact view that was missing.
        binding = settingsBinding
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(binding.root)
        // Logs whether the activity is being recreated from saved state, at error level under a
        // fixed tag.
        Log.e("alfatage", "savedInstanceState: $savedInstanceState")
        // The toast appears only on a fresh launch with the login extra set to true. A recreation,
        // such as a rotation, carries savedInstanceState and does not show it again.
        if (savedInstanceState == null && intent.getBooleanExtra("login", false)) {
            Toast.makeText(this, getString(R.string.login), Toast.LENGTH_SHORT).show()
        }
        // Stored rates are in Hz. For example, 44100 shows the s44k string followed by the cd
        // string in parentheses. The when has no else branch, so any other stored rate leaves the
        // layout's default text.
        when (this.config.getSamplingRate()) {
            8000 -> binding.settingsSamplingText.text = getString(R.string.s8k) + "(" + getString(R.string.lowest) + ")"
            11000 -> binding.settingsSamplingText.text =
                getString(R.string.s11k) + "(" + getString(R.string.phone_call) + ")"

            16000 -> binding.settingsSamplingText.text = getString(R.string.s16k) + "(" + getString(R.string.medium) + ")"
            22000 -> binding.settingsSamplingText.text = getString(R.string.s22k) + "(" + getString(R.string.am_radio) + ")"
            32000 -> binding.settingsSamplingText.text = getString(R.string.s32k) + "(" + getString(R.string.fm_radio) + ")"
            44100 -> binding.settingsSamplingText.text = getString(R.string.s44k) + "(" + getString(R.string.cd) + ")"
            48000 -> binding.settingsSamplingText.text = getString(R.string.s48k) + "(" + getString(R.string.highest) + ")"

        }
        // The default is 0, so a missing key shows High_cd. Values outside 0 to 2 leave the text
        // unchanged.
        when (this.config.preferences.getInt("quality_var", 0)) {
            0 -> binding.settingsRecodingQualityText.text = getString(R.string.High_cd)
            1 -> binding.settingsRecodingQualityText.text = getString(R.string.smedium)
            2 -> binding.settingsRecodingQualityText.text = getString(R.string.slow)
        }
        // Compared against the AudioFormat input channel masks. Any other value leaves the track
        // text unchanged.
        when (this.config.getChannelConfig()) {
            AudioFormat.CHANNEL_IN_STEREO -> binding.settingsTrackText.text = getString(R.string.tstereo)
            AudioFormat.CHANNEL_IN_MONO -> binding.settingsTrackText.text = getString(R.string.tmono)
        }
        // The stored flag is overwritten with the live result of the same permission check. It
        // therefore follows the system state, not the last toggle; onResume repeats this.
        binding.notificationloop.isChecked = ActivityHelper.hasPermission(this, 17)
        this.config.setNotificationEnabled(ActivityHelper.hasPermission(this, 17))

        // The index maps to pcm, smp3 and sm4a in that order. Other values leave the text
        // unchanged.
        when (this.config.getExtensionIndex()) {
            0 -> binding.settingsExtension.text = getString(R.string.pcm)
            1 -> binding.settingsExtension.text = getString(R.string.smp3)
            2 -> binding.settingsExtension.text = getString(R.string.sm4a)
        }

        // Bitrates are matched in bits per second. For example, 128000 shows s128k. Only these
        // eight exact values set the text.
        when (this.config.getBitrate()) {
            32000 -> binding.settingsBitrate.text = getString(R.string.bb32k)
            64000 -> binding.settingsBitrate.text = getString(R.string.b64k)
            96000 -> binding.settingsBitrate.text = getString(R.string.b96k)
            128000 -> binding.settingsBitrate.text = getString(R.string.s128k)
            160000 -> binding.settingsBitrate.text = getString(R.string.b160k)
            192000 -> binding.settingsBitrate.text = getString(R.string.b192k)
            256000 -> binding.settingsBitrate.text = getString(R.string.b256k)
            320000 -> binding.settingsBitrate.text = getString(R.string.b32k)
        }

        // The missing-key default of 0 shows the sdefault string.
        when (this.config.preferences.getInt("audio_var", 0)) {
            0 -> binding.settingsAudioSource.text = getString(R.string.sdefault)
            1 -> binding.settingsAudioSource.text = getString(R.string.main)
            2 -> binding.settingsAudioSource.text = getString(R.string.camera)
        }

        // The same stored flag drives both the toggle and keepScreenOn on the root view, so this
        // screen stays on when the option is enabled.
        binding.screenloop.isChecked = this.config.getKeepScreenOn()
        binding.root.keepScreenOn = this.config.getKeepScreenOn()
        binding.echoloop.isChecked = this.config.preferences.getBoolean("echo_var", false)
        binding.noiseloop.isChecked = this.config.preferences.getBoolean("noice_var", false)
        binding.autogainloop.isChecked = this.config.preferences.getBoolean("auto_again_var", false)
        // Unlike the other toggles, this key defaults to true, so the toggle starts checked when
        // nothing is stored.
        binding.askloop.isChecked = this.config.preferences.getBoolean("ask_var", true)

        // The label is a sample file name. Style 0 appends a fixed timestamp-like literal to the
        // base name, and style 1 appends " 1".
        when (this.config.preferences.getInt("name_tag", 0)) {
            0 -> binding.settingsDefaultLabelSelected.text =
                NetworkUtils.getBaseFileName(this) + "_2024812_21548515"

            1 -> binding.settingsDefaultLabelSelected.text = NetworkUtils.getBaseFileName(this) + " 1"
        }
        // It is hidden first, so any result other than exactly true (false or null) keeps it
        // hidden.
        binding.backupContent.visibility = View.GONE
        // Remote config's show_drive_screen (which also shows the list's Drive upload row) shows it.
        if (getRemoteBoolean("show_drive_screen") == true) binding.backupContent.visibility = View.VISIBLE
        // When the package lookup fails, the exception is swallowed and the version label keeps
        // its layout text.
        val pm: PackageManager = getPackageManager()
        var pInfo: PackageInfo? = null
        try {
            pInfo = pm.getPackageInfo(getPackageName(), 0)
            val version = pInfo.versionName
            binding.settingsVersionLabel.text = getString(R.string.Version) + " " + version
        } catch (e: PackageManager.NameNotFoundException) {

        }

        // Runs in lifecycleScope, so collection stops when the activity is destroyed.
        // collectLatest re-reads LAST_BACK_UP and redraws the label on each account emission,
        // including the first.
        lifecycleScope.launch {
            accountManager.accountFlow.collectLatest {
                updateLastBackupLabel()
            }
        }
        // Registered in onCreate, which is still before STARTED. This satisfies the registration
        // rule and initializes the lateinit before onResume uses it.
        signInActivityLauncher = registerForActivityResult(SignInContract() as ActivityResultContract<Any?, Any?>, ActionDispatcher(6, this) as ActivityResultCallback<Any?>)

        // Some rows have two handlers: a checked-change listener on the toggle and a click
        // listener on its surrounding container, for example echoloop and echolooptoch. Changing
        // the toggle from code, as onResume and onDismiss do, also fires the checked-change
        // listener when the state flips.
        binding.applockloop.setOnCheckedChangeListener(BiometricSwitchListener(this, 0))
        binding.settingsStorageHolder.setOnClickListener(SettingsClickListener(this, 0))
        binding.addclick.setOnClickListener(SettingsClickListener3(this, 3))
        binding.pauselooptoch.setOnClickListener(SettingsClickListener(this, 2))
        binding.echoloop.setOnCheckedChangeListener(SettingsCheckedListener(this, 0))
        binding.echolooptoch.setOnClickListener(SettingsClickListener2(this, 4))
        binding.autogainloop.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
        binding.autogainlooptoch.setOnClickListener(SettingsClickListener3(this, 4))
        binding.askloop.setOnCheckedChangeListener(SettingsCheckedChangeListener(this, 1))
        binding.asklooptoch.setOnClickListener(SettingsClickListener4(this, 4))
        binding.settingsDefaultHolder.setOnClickListener(SettingsClickListener3(this, 0))
        binding.noiseloop.setOnCheckedChangeListener(SettingsCheckedChangeListener(this, 0))
        binding.noiselooptoch.setOnClickListener(SettingsClickListener4(this, 0))
        binding.screenloop.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        binding.looptoch.setOnClickListener(BitrateOptionListener44k(this, 0))
        binding.settingsSamplingHolder.setOnClickListener(SettingsClickListener2(this, 1))
        binding.settingsRecodingQualityHolder.setOnClickListener(BitrateOptionListener22k(this, 0))
        binding.settingsTrackHolder.setOnClickListener(SettingsClickListener3(this, 1))
        binding.settingsLanguageHolder.setOnClickListener(SettingsClickListener5(this, 0))
        binding.settingsExtensionHolder.setOnClickListener(SettingsClickListener4(this, 1))
        binding.settingsBitrateHolder.setOnClickListener(BitrateOptionListener44k(this, 1))
        binding.settingsAudioSourceHolder.setOnClickListener(SettingsClickListener2(this, 2))
        binding.idBack.setOnClickListener(BitrateOptionListener22k(this, 1))
        binding.toch.setOnClickListener(SettingsClickListener3(this, 2))
        binding.settingsPrivacyHolder.setOnClickListener(SettingsClickListener5(this, 1))
        binding.moreApps.setOnClickListener(SettingsClickListener4(this, 2))
        binding.trashApp.setOnClickListener(SettingsClickListener(this, 1))
        // This listener stays only while the app is not rated. onResume replaces it with
        // SettingsClickListener2(this, 0) on every resume and hides the row once the app is rated.
        binding.settingsRateHolder.setOnClickListener(BitrateOptionListener44k(this, 2))
        binding.settingsFeedbackHolder.setOnClickListener(SettingsClickListener2(this, 3))
        binding.settingsShareHolder.setOnClickListener(BitrateOptionListener22k(this, 2))
        binding.idPro.setOnClickListener(SettingsClickListener5(this, 2))
        binding.backupContent.setOnClickListener(SettingsClickListener4(this, 3))

    }


    /**
     * Rechecks account, subscription, biometric availability and permissions each time the screen
     * returns to the foreground. Changes made in other screens or in system settings therefore
     * show up here. It returns early when the activity is finishing.
     */
    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        if (isFinishing) return

        // SignedOut and MissingScope both start the sign-in (its client asks for the Drive scope);
        // thrown exceptions are dropped, so this check runs again on every resume. The coroutines belong to lifecycleScope and
        // stop when the activity is destroyed.
        when (accountManager.resolveState(this)) {
            is SignInState.SignedIn -> { }
            is SignInState.NoAccount -> {
            }
            is SignInState.SignedOut -> {
                // The SignedOut state launches the sign-in flow with the client built by
                // accountHelper. The result is delivered to ActionDispatcher(6, this).
                lifecycleScope.launch {
                    try {
                        signInActivityLauncher.launch(accountHelper.value)
                    } catch (_: Exception) {

                    }
                }
            }
            is SignInState.LocalSignedIn -> {
                // The locally restored state only shows a message and starts no sign-in flow.
                Toast.makeText(this, "Account has been restored. Please sign in again.", Toast.LENGTH_LONG).show()
            }
            is SignInState.MissingScope -> {
                lifecycleScope.launch {
                    try {
                        signInActivityLauncher.launch(accountHelper.value)
                    } catch (_: Exception) {

                    }
                }
            }
            is SignInState.Error -> {
                Toast.makeText(this, "Error checking account status", Toast.LENGTH_LONG).show()
            }

            else -> {
            }
        }
        // The upgrade button is hidden for subscribers and shown otherwise. This is re-evaluated
        // on each resume, so a purchase made elsewhere takes effect here.
        if (isSubscribed(this)) {
            binding.idPro.visibility = View.GONE
        } else {
            binding.idPro.visibility = View.VISIBLE
        }

        // creates the biometric helper before availability is checked
        getAuthHelper()
        // Both checks must pass to show the lock row. Strong biometrics must be usable, and weak
        // biometrics or device credentials must be usable too. BIOMETRIC_ERROR_NONE_ENROLLED
        // counts as usable in both checks. For example, a device with strong hardware but no
        // enrolled fingerprint still shows the row. Any other result hides it.
        when (BiometricManager.from(this).canAuthenticate(Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS, BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                getAuthHelper()
                when (BiometricManager.from(this).canAuthenticate(Authenticators.BIOMETRIC_WEAK or Authenticators.DEVICE_CREDENTIAL)) {
                    BiometricManager.BIOMETRIC_SUCCESS, BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                        binding.settingsApplockHolder.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.settingsApplockHolder.visibility = View.GONE
                    }
                }
            }
            else -> {
                binding.settingsApplockHolder.visibility = View.GONE
            }
        }
        // The add row is shown until add_called is stored as true.
        if (!config.preferences.getBoolean("add_called", false)){
            binding.addclick.visibility = View.VISIBLE
        }else{
            binding.addclick.visibility = View.GONE
        }

        // Reflects the stored lock flag. Setting it here fires the toggle's
        // BiometricSwitchListener when the value differs from the current state.
        binding.applockloop.isChecked = config.isPasswordProtected()
        binding.settingsStorageLabelSelected.text = config.getStorageLocation()
        binding.settingsLanguageLabelSelected.text = config.getLanguageName()
        // This is a new scope, not lifecycleScope, so it is not cancelled with the activity.
        // Dispatchers.Main.immediate runs the block at once when already on the main thread, as in
        // onResume.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            val granted = ActivityHelper.hasPermission(this@SettingsActivity, 17)
            binding.notificationloop.isChecked = granted
            this@SettingsActivity.config.setNotificationEnabled(granted)
        }
        // The toggle is checked only when the stored call_var preference is true and the check
        // with argument 15 passes. For example, a stored true with that check failing shows it
        // unchecked.
        binding.pauseloop.isChecked =
            config.preferences.getBoolean("call_var", false) && ActivityHelper.hasPermission(
                this,
                15
            )
        if (config.isAppRated()){
            binding.settingsRateHolder.visibility = View.GONE
        }else{
            binding.settingsRateHolder.setOnClickListener(SettingsClickListener2(this,0))
        }
    }


    /**
     * Opens the system folder picker. The initial location points at the root of primary storage
     * through the external storage documents provider. The chosen tree is delivered to
     * ResultDispatcher(4, this).
     */
    fun openDocumentTree() {
        val uri = DocumentsContract.buildDocumentUri(
            "com.android.externalstorage.documents",
            "primary:"
        )
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
        (application as? App)?.appOpenManager?.enabled = false
        a0_2.q = true
        documentTreeLauncher.launch(intent)
    }


    /**
     * The first call constructs the lazy helper, and later calls return the same instance.
     */
    fun getAuthHelper(): BiometricHelper = biometricHelper

    /**
     * Both permission callbacks open the folder picker, so either grant has the same effect.
     */
    fun onStoragePermissionGranted() = openDocumentTree()

    fun onPermissionGranted() = openDocumentTree()


    /**
     * LAST_BACK_UP holds epoch milliseconds, and 0 (also the default when missing) means no
     * backup. DateFormat.format accepts a Long as milliseconds and renders it in the device time
     * zone. For example, 0 hides the label, but the text is still set to the epoch date.
     * Locale.ENGLISH keeps the digits and pattern unaffected by the language applied in onCreate.
     */
    fun updateLastBackupLabel() {
        val lastBackupTime = config.preferences.getLong("LAST_BACK_UP", 0)
        binding.lastmodifayed.visibility = if (lastBackupTime > 0) View.VISIBLE else View.GONE
        val formattedDate =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(lastBackupTime)
        binding.lastmodifayed.text = getString(R.string.last_backup) + " : " + formattedDate
    }

    /**
     * Dismissing the dialog stores is_pass_protected as true and checks the lock toggle. If the
     * toggle was unchecked, this also triggers its BiometricSwitchListener.
     */
    override fun onDismiss() {
        config.preferences.edit().putBoolean("is_pass_protected", true).apply()
        binding.applockloop.isChecked = true
    }

    /**
     * Accepting needs no action on this screen.
     */
    override fun onAccept() {
    }

    /**
     * Completion needs no action on this screen.
     */
    override fun onComplete() {

    }

    /**
     * Both constants are 0.
     */
    companion object {
        const val DEFAULT_FLAG = 0
        const val COMPANION = 0

        @JvmStatic
        fun openUrl(activity: SettingsActivity, url: String) {
            try {
                val webpage: Uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW)
                // The read-grant flag applies only to content URIs set as the intent data. For a
                // web URL it has no effect.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.data = webpage
                activity.startActivity(intent)
            } catch (activityNotFoundException: ActivityNotFoundException) {
                activityNotFoundException.printStackTrace()
            }
        }
    }
}
