/*
 * Builds a backup settings screen for a Drive account. It inflates the layout, builds the binding
 * by hand, and shows storage usage, the last backup time, the backup mode and the network choice.
 * onCreate first draws the shared defaultStorage, then starts coroutines that fetch storage, watch
 * the account and collect the upload state. BackupCollector turns each upload state into either a
 * progress line or the last-backup label. Every UI write goes through binding!!, which is only
 * valid between onCreate and onDestroy. A connectivity receiver lives from onStart to onStop, and
 * onResume checks the sign-in state each time the screen returns.
 */
package com.elreza.timer.activities.overloads

import ac.voicenote.voicerecorder.audio.R
import app.ads.Callback
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.activity.j_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.backup.UploadState
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.elreza.timer.App
import com.elreza.timer.extensions.extension.MyTextView
import databinding.DriveBinding
import app.drive.DriveProvider
import app.drive.DriveProvider2
import app.drive.SignInState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listeners.AccountStateSuspendLambda
import app.listeners.DriveDialogClickListener
import app.listeners.DriveLogoutDialogListener
import app.listeners.DriveSignOutListener
import app.listeners.GoogleDriveOpenListener
import app.listeners.ObserveAccountSuspendLambda
import app.listeners.BackupModeClickListener
import app.listeners.WifiSyncDialogClickListener
import app.recording.SettingsStore
import model.StorageInfo
import app.listeners.BaseActivity
import app.ui2.ClickHandler
import java.text.SimpleDateFormat
import java.util.Locale

class DriveActivity : BaseActivity(), Callback {
    /**
     * This is read when the activity is constructed, before onCreate, so a null instance throws at
     * that point.
     */
    @JvmField
    val preferences = DriveProvider.instance!!
    @JvmField
    val backupState: DriveProvider2 =
        DriveProvider2.companion.getInstance()
    @JvmField
    var binding: DriveBinding? = null
    @JvmField
    var dialog: Dialog? = null

    /**
     * This is a Lazy object, not a delegate, so callers read it through .value. The cast requires
     * the application class to be App.
     */
    @JvmField
    val uploadManager = lazy { (applicationContext as App).prefs }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated without a parent, and its root is cast to FrameLayout below, so
        // the root element must be a FrameLayout.
        val inflate = layoutInflater.inflate(R.layout.activity_setting, null, false)
        val spaceNotFound = requireChildView<LinearLayout>(inflate, R.id._Space_not_found)
        val autogainLoopToggle = requireChildView<ConstraintLayout>(inflate, R.id.autogainlooptoch)
        val backupOn = requireChildView<ToggleButton>(inflate, R.id.backupon)
        val checkDrive = requireChildView<TextView>(inflate, R.id.checkdrive)
        // Lookups whose result is dropped still make the layout fail fast if that view is missing.
        requireChildView<ConstraintLayout>(inflate, R.id.drive_test_holder)
        val emailTv = requireChildView<TextView>(inflate, R.id.emailTv)
        val idBack = requireChildView<ImageView>(inflate, R.id.idBack)
        requireChildView<TextView>(inflate, R.id.idToolbarname)
        val linearProgressIndicator =
            requireChildView<LinearProgressIndicator>(inflate, R.id.linearProgressIndicator)
        val liner1 = requireChildView<LinearLayout>(inflate, R.id.liner1)
        val logoutBtn = requireChildView<ImageView>(inflate, R.id.logoutBtn)
        requireChildView<ConstraintLayout>(inflate, R.id.main_view)
        val profilePic = requireChildView<ImageView>(inflate, R.id.profilePic)
        val settingsAutogainHolder =
            requireChildView<RelativeLayout>(inflate, R.id.settings_autogain_holder)
        requireChildView<MyTextView>(inflate, R.id.settings_autogain_label)
        val settingsMethodHolder =
            requireChildView<ConstraintLayout>(inflate, R.id.settings_method_holder)
        requireChildView<MyTextView>(inflate, R.id.settings_method_label)
        val settingsMethodText = requireChildView<MyTextView>(inflate, R.id.settings_method_text)
        val settingsOverHolder = requireChildView<ConstraintLayout>(inflate, R.id.settings_Over_holder)
        requireChildView<MyTextView>(inflate, R.id.settings_Over_label)
        val settingsOverText = requireChildView<MyTextView>(inflate, R.id.settings_Over_text)
        val settingsSyncHolder = requireChildView<ConstraintLayout>(inflate, R.id.settings_sync_holder)
        requireChildView<MyTextView>(inflate, R.id.settings_track_label)
        val settingsTrackText = requireChildView<MyTextView>(inflate, R.id.settings_track_text)
        requireChildView<MyTextView>(inflate, R.id.start)
        val storageTv = requireChildView<TextView>(inflate, R.id.storageTv)
        requireChildView<TextView>(inflate, R.id.storageTv1)
        val testpuse = requireChildView<TextView>(inflate, R.id.testpuse)
        requireChildView<TextView>(inflate, R.id.text1)
        requireChildView<TextView>(inflate, R.id.text2)
        requireChildView<ConstraintLayout>(inflate, R.id.toolbar)
        binding = DriveBinding(
            inflate as FrameLayout,
            spaceNotFound,
            autogainLoopToggle,
            backupOn,
            checkDrive,
            emailTv,
            idBack,
            linearProgressIndicator,
            liner1,
            logoutBtn,
            profilePic,
            settingsAutogainHolder,
            settingsMethodHolder,
            settingsMethodText,
            settingsOverHolder,
            settingsOverText,
            settingsSyncHolder,
            settingsTrackText,
            storageTv,
            testpuse
        )

        setContentView(inflate)


        // This draws whatever storage info the companion holds before any fetch finishes. It runs
        // before the backup block below, which sets liner1 visibility again.
        updateStorageInfo(defaultStorage)


        // Both coroutines run in lifecycleScope, so they are cancelled with the activity.
        lifecycleScope.launch { FetchLatestStorageInfo(this@DriveActivity).run() }


        lifecycleScope.launch { ObserveAccountSuspendLambda(this@DriveActivity).invoke() }


        updateLastBackupLabel()


        lifecycleScope.launch {

                val appState = uploadManager.value.state
                // collectLatest cancels an unfinished collector call when a newer state arrives,
                // so only the most recent state finishes updating the label.
                appState.collectLatest(BackupCollector(this@DriveActivity))

        }



        binding!!.settingsMethodHolder.setOnClickListener(DriveDialogClickListener(this, 0))
        binding!!.settingsOverHolder.setOnClickListener(WifiSyncDialogClickListener(this, 0))
        binding!!.settingsSyncHolder.setOnClickListener(BackupModeClickListener(this, 0))
        binding!!.logoutBtn.setOnClickListener(DriveLogoutDialogListener(this, 0))
        binding!!.idBack.setOnClickListener(DriveSignOutListener(this, 0))




        // Backup Related
        if (SettingsStore.get(this).isBackupEnabled()) {
            binding!!.liner1.visibility = View.VISIBLE
            // The mode is read straight from the preferences; a value other than 0 or 1 leaves the
            // sync row and the method text as the layout set them.
            val mode = SettingsStore.get(this).prefs.getInt("back_up_mode", 0)

            when (mode) {
                0 -> {
                    binding!!.settingsSyncHolder.visibility = View.VISIBLE
                    binding!!.settingsMethodText.text = getString(R.string.auto)
                }

                1 -> {
                    binding!!.settingsSyncHolder.visibility = View.GONE
                    binding!!.settingsMethodText.text = getString(R.string.manual)
                }
            }
            // INVISIBLE keeps the view's space in the layout, while the disabled branch shows it
            // and removes liner1 completely.
            binding!!.testpuse.visibility = View.INVISIBLE
        } else {
            binding!!.testpuse.visibility = View.VISIBLE
            binding!!.liner1.visibility = View.GONE
        }
        binding!!.backupOn.isChecked = SettingsStore.get(this).isBackupEnabled()
        binding!!.autogainLoopToggle.setOnClickListener(
            ClickHandler(4, this)
        )
        // As with the backup mode, any value besides 0 or 1 leaves the text unchanged.
        when (SettingsStore.get(this).getSyncMode()) {
            0 -> {
                binding!!.settingsOverText.text = getString(R.string.WQi_fi_Only)
            }

            1 -> {
                binding!!.settingsOverText.text = getString(R.string.wifi_or)
            }
        }
        binding!!.checkDrive.setOnClickListener(GoogleDriveOpenListener(this, 0))
    }

    // Looks up a required view of the layout and fails like a view binding when it is missing
    private fun <T : View> requireChildView(root: View, id: Int): T {
        val child: T? = root.findViewById(id)
        if (child == null) {
            // getResourceName puts the full resource name in the message, so a missing view can be
            // identified without looking up the numeric id.
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
        return child
    }

    override fun onDestroy() {
        super.onDestroy()
        // Views are released here; any later binding!! access throws NullPointerException.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Only the SignedOut result launches the account coroutine; every other state does
        // nothing.
        when (backupState.resolveState(this)) {
            is SignInState.SignedOut -> lifecycleScope.launch {
                AccountStateSuspendLambda(this@DriveActivity).invoke()
            }

            else -> Unit
        }
    }


    override fun onComplete() {

    }

    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 4)
            // Handler() binds to the current thread's looper. Each broadcast schedules its own
            // delayed post, so several quick broadcasts give several posts 500 ms apart from their
            // arrival.
            Handler().postDelayed(j_2(10, this@DriveActivity), 500)
        }
    }

    companion object {
        @JvmField
        var defaultStorage = StorageInfo.DEFAULT
        @JvmStatic
        fun isNetworkConnected(activity: DriveActivity): Boolean {
            val service = activity.getSystemService(Context.CONNECTIVITY_SERVICE)

            val cm = service as ConnectivityManager
            val wifiInfo = cm.getNetworkInfo(1)
            val isWifi = wifiInfo != null && wifiInfo.isConnectedOrConnecting
            val mobInfo = cm.getNetworkInfo(0)
            val isMobile = mobInfo != null && mobInfo.isConnectedOrConnecting
            return isWifi || isMobile
        }
    }


    override fun onStart() {
        super.onStart()
        // Registration in onStart is paired with unregistration in onStop. Unregistering a
        // receiver that is not registered throws IllegalArgumentException, so the two must stay
        // balanced.
        registerReceiver(
            connectivityReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(this.connectivityReceiver)
    }

    /**
     * This is a suspend function object passed to collectLatest, and it runs on the lifecycleScope
     * coroutine.
     */
    class BackupCollector(val activity: DriveActivity) : suspend (UploadState) -> Unit {
        override suspend operator fun invoke(state: UploadState) {
            val show = state is UploadState.Loading
            // The label is hidden for every non-Loading state first; updateLastBackupLabel may
            // then show it again if a backup time is stored.
            activity.binding!!.settingsTrackText.run { visibility = if (show) View.VISIBLE else View.GONE }
            when (state) {
                is UploadState.Loading -> {
                    activity.binding!!.settingsTrackText.text =
                        ("Backing up recordings " + state.current) + '/'.toString() + state.total
                }

                else -> {
                    activity.updateLastBackupLabel()
                }
            }
        }
    }


    fun updateLastBackupLabel() {
        // A missing key gives 0, meaning no backup has been recorded, and the label is then
        // hidden.
        val lastBackupMillis =
            SettingsStore.get(this).prefs.getLong("LAST_BACK_UP", 0)
        binding!!.settingsTrackText.visibility =
            if (lastBackupMillis > 0) View.VISIBLE else View.GONE
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        // The text is formatted even when hidden. It uses the device's default time zone with
        // English month and day rules.
        val formattedDate = sdf.format(lastBackupMillis)
        val localizedString = getString(R.string.last_backup)
        binding!!.settingsTrackText.text = "$localizedString : $formattedDate"
    }

    /**
     * Sets the storage usage info
     *
     * @param storage the new storage info
     */
    fun updateStorageInfo(storage: StorageInfo) {
        val used = StorageInfo.Formatter.format(storage.used)
        val total = StorageInfo.Formatter.format(storage.total)
        var shouldshow = true
        // A pair where both values are 0 skips both branches. shouldshow stays true, so the panels
        // are shown even when backup is disabled.
        if (!(storage.used.toInt() == 0 && storage.total.toInt() == 0)) {
            // Equal values count as full. For example, used 40 and total 40 hide the backup rows
            // and show the no-space view.
            if (storage.used >= storage.total) {
                Log.e(
                    "alfatage",
                    "storage.used>=storage.total 01: ----" + storage.used + "----------" + storage.total
                )
                binding!!.liner1.visibility = View.GONE
                binding!!.settingsAutogainHolder.visibility = View.GONE
                binding!!.spaceNotFound.visibility = View.VISIBLE
                shouldshow = false
            } else {
                Log.e(
                    "alfatage",
                    "storage.used>=storage.total 02: ----" + storage.used + "----------" + storage.total
                )
                // With free space but backup off, nothing is hidden here; the rows simply are not
                // forced visible.
                if (!SettingsStore.get(this).isBackupEnabled()) shouldshow = false
            }
        } else {
            Log.e("alfatage", "setStorageInfo: " + SettingsStore.get(this).isBackupEnabled())
        }
        if (shouldshow) {
            binding!!.liner1.visibility = View.VISIBLE
            binding!!.settingsAutogainHolder.visibility = View.VISIBLE
            binding!!.spaceNotFound.visibility = View.GONE
        }
        // The result is a rounded percentage; used 30 of total 120 gives 0.25 × 100 = 25. With
        // both values 0, 0f/0f is NaN and Math.round returns 0.
        val progress =
            Math.round((storage.used.toFloat() / storage.total.toFloat()) * 100)
        binding!!.linearProgressIndicator.max = 100
        println("linearProgressIndicator.progress: $progress")
        binding!!.linearProgressIndicator.progress = progress
        binding!!.storageTv.setText("$used/$total")
    }
}
