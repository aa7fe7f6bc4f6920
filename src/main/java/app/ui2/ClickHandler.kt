/*
 * Routes view clicks to one of several screen actions, choosing the action by the integer type and
 * casting target to the screen object that action works on. The actions change that screen's views
 * and dialogs, update the shared lists and settings held in SettingsStore and ConfigFlags, or
 * start activities and permission requests through the target's launchers. Before the recording
 * activity is launched, saved settings are copied into ConfigFlags and the shared recording lists
 * are cleared, so each recording starts from a reset state. The handler keeps nothing between
 * clicks except its two constructor values.
 */
package app.ui2

import ac.voicenote.voicerecorder.audio.R
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Toast
import app.helpers.ActivityHelper
import app.audio2.TimeFormatter
import app.config.ConfigFlags
import app.dialog.PermissionDialogFragment
import app.dispatch.WindowUtils
import app.listeners.DialogShowListener
import app.listeners.DriveDialogClickListener
import app.listeners.GoogleDriveOpenListener
import app.player.HomeFragment
import app.player.RefreshPlayerAction
import app.recording.SettingsStore
import app.recording.TagPopup
import com.elreza.timer.App
import com.elreza.timer.activities.AudioTrimmerActivity2
import com.elreza.timer.activities.MainActivity
import com.elreza.timer.activities.RecodingActivity
import com.elreza.timer.activities.TrashActivity
import com.elreza.timer.activities.overloads.DriveActivity
import com.elreza.timer.activities.overloads.PlayRecordingActivity
import com.elreza.timer.fragments.TestPlayerFragment
import com.elreza.timer.services.RecorderService

/**
 * One listener class serves many buttons, and type decides which branch runs. Each branch casts
 * target to the class it expects, so a target of the wrong class throws ClassCastException on
 * click. Types 0 to 6 have their own branches, and every other value falls through to the search
 * branch at the end.
 */
class ClickHandler(val type: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // handleAudiotrimmerCheck
                val activity = target as AudioTrimmerActivity2
                // Does nothing until the audio is loaded, and also when the selected range is 3 or
                // less wide. For example, start 10 and end 20 give a width of 10, so playPosition
                // becomes 19 and the selection plays. Start 10 and end 12 give a width of 2, so
                // nothing happens.
                if (activity.isLoaded) {
                    val start = activity.binding.rangeView.start
                    if (activity.binding.rangeView.end - start > 3) {
                        val end = activity.binding.rangeView.end
                        if (end != activity.binding.rangeView.start) {
                            activity.playPosition = activity.binding.rangeView.end - 1
                        }
                        activity.playSelection()
                    }
                }
            }
            1 -> {
                // handleTrashNavigation
                val activity = target as MainActivity
                // Clears the resumed flag before the trash screen opens, so the activity sees it
                // as false while that screen is in front.
                if (activity.resumed) {
                    activity.resumed = false
                }
                // The trash screen is opened through permissionLauncher rather than startActivity,
                // so its result comes back to that launcher's callback.
                val intent = Intent(activity.applicationContext, TrashActivity::class.java)
                activity.permissionLauncher.launch(intent)
            }
            2 -> {
                // handleTimestampLabel
                val activity = target as RecodingActivity
                val binding = activity.binding
                val nNow = activity.startTimeMillis
                // The label is added to the waveform before the time check, so it appears even
                // when the stored marker below is skipped.
                binding.waveformView.markerLabels.add(TimeFormatter.formatDuration(nNow)!!)
                val list = SettingsStore.pairList
                // Skip a new marker when the previous one is less than a second old
                if (list.isNotEmpty() && nNow - list.last().first < 1000L) {
                    return
                }
                list.add(Pair(nNow, ""))
            }
            3 -> {
                // dismissTagPopup
                val popup = target as TagPopup?
                popup?.dismiss()
            }
            4 -> {
                // handleDriveActivityAction
                val activity = target as DriveActivity
                // Warns and stops only when there is no network and the backup switch is off. If
                // the switch is already on, the code goes on even while offline.
                if (!DriveActivity.isNetworkConnected(activity) && !activity.binding!!.backupSwitch.isChecked) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.internet_not),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val prefs = SettingsStore.config(activity)
                // When the config asks for the confirmation dialog, it is built here and kept in
                // activity.dialog. Otherwise auto backup is turned on at once and the switch and
                // holders are updated to match.
                if (prefs.shouldShowBackupDialog()) {
                    activity.dialog = Dialog(activity)
                    val dialog = activity.dialog
                    if (dialog != null) {
                        dialog.setContentView(R.layout.backupof_view_bottom_sheet)
                    }
                    activity.dialog?.setCancelable(false)
                    activity.dialog?.setOnShowListener(DialogShowListener())
                    val dialog2 = activity.dialog
                    // The window's background is set only when the dialog has a window.
                    if (dialog2?.window != null) {
                        val window = activity.dialog?.window
                        if (window != null) {
                            WindowUtils.applyBackground(0, window)
                        }
                        activity.dialog?.setCancelable(false)
                    }
                    (activity.dialog?.window)?.let { window ->
                        val displayMetrics = Resources.getSystem().displayMetrics
                        // The width comes from the system display metrics, not from the activity's
                        // window. For example, a display 1080 px wide gives a dialog 972 px wide
                        // (0.9 of it), and the height wraps the content.
                        val rect = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
                        window.setLayout(
                            (rect.width().toFloat() * 0.9f).toInt(),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    activity.dialog?.setCancelable(false)
                    // The cancel and allow buttons get separate listener classes, each holding the
                    // activity, and the dialog cannot be dismissed by touching outside it. A
                    // closing path therefore has to go through one of these buttons.
                    activity.dialog?.findViewById<Button>(R.id.cancel_BT)?.setOnClickListener(
                        GoogleDriveOpenListener(activity, 1))
                    activity.dialog?.findViewById<Button>(R.id.AllowBT)?.setOnClickListener(
                        DriveDialogClickListener(activity, 2))
                    activity.dialog?.show()
                } else {
                    // Without a dialog, the choice is saved to the config first and then shown:
                    // the switch is set to checked, the off holder is hidden and the options
                    // holder is shown.
                    SettingsStore.config(activity).setAutoBackup(true)
                    activity.binding!!.backupSwitch.isChecked = true
                    activity.binding!!.backupOffHolder.visibility = View.INVISIBLE
                    activity.binding!!.backupOptionsHolder.visibility = View.VISIBLE
                }
            }
            5 -> {
                // showVolumeDialog
                val activity = target as PlayRecordingActivity
                val dialog = activity.playTagPopup
                // Closes an open tag popup first, so the tag popup and the volume dialog are never
                // on screen together.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss()
                }
                val dialog2 = activity.volumeDialog
                if (dialog2 != null) {
                    // The dialog's level and volume are set from the seek bar's current progress
                    // before it is shown, so the shown value matches the bar.
                    val seekBar = dialog2.seekBar
                    dialog2.updateLevel(seekBar.progress)
                    dialog2.setVolume(seekBar.progress)
                    dialog2.hideLater()
                }
                val dialog3 = activity.volumeDialog
                if (dialog3 != null) {
                    dialog3.dialog.show()
                    dialog3.hideLater()
                }
            }
            6 -> {
                // handlePermissionAndNavigation
                val fragment = target as HomeFragment
                // selectedText is set on every click, even when the early return below follows.
                fragment.selectedText = "meetingCustom"
                // Goes on only while needsPermission is true. Each path below that launches
                // recording or shows the permission sheet sets it back to true.
                if (!fragment.needsPermission) {
                    return
                }
                if (ConfigFlags.isScopedStorage()) {
                    // On Samsung devices with scoped storage, the battery-optimization sheet can appear before
                    // recording starts.
                    if (fragment.manufacturer == "samsung") {
                        // Needs the fragment to be attached. If activity is null, the !! below
                        // throws. open_once defaults to 1 when unset, so for example a stored
                        // value of 2 skips the sheet branch and drops to the check further down.
                        val openedApp = fragment.activity?.let {
                            ActivityHelper.getAppPrefs(it).sharedPreferences.getInt("open_once", 1)
                        }
                        // The sheet branch runs only once open_once is 3 or more and permission
                        // check 4 passes. If either fails, control falls to the plain permission
                        // check after this block.
                        if (openedApp!! >= 3) {
                            val ask = fragment.activity?.let { ActivityHelper.hasPermission(it, 4) }
                            if (ask == true) {
                                val rated = fragment.activity?.let {
                                    ActivityHelper.getAppPrefs(it).sharedPreferences.getBoolean("ask_once", false)
                                }
                                // Recording starts only once ask_once is set; until then the
                                // battery-optimization sheet is shown instead.
                                if (rated == true) {
                                    // This repeats permission check 4 and asks for RECORD_AUDIO if
                                    // it now fails, so recording never starts without it.
                                    val ask2 = fragment.activity?.let { ActivityHelper.hasPermission(it, 4) }
                                    if (ask2 != true) {
                                        fragment.permissionLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
                                        return
                                    }
                                    // Start sequence, shared by every launch path: clear the app's
                                    // remoteConfigHolder, copy sample rate, bit rate, channel
                                    // count and format from the saved config into ConfigFlags, and
                                    // reset the recorder flag, recording index and shared lists.
                                    // Then store the title and launch the recording activity. Each
                                    // step happens before the launch, and each !! needs an
                                    // attached activity.
                                    val intent = Intent(fragment.context, RecodingActivity::class.java)
                                    (fragment.activity?.application as? App)?.remoteConfigHolder = null
                                    val sampleRate = fragment.activity?.let { SettingsStore.config(it).sampleRate }
                                    ConfigFlags.sampleRate = sampleRate!!
                                    val bitRate = fragment.activity?.let { SettingsStore.config(it).bitRate }
                                    ConfigFlags.bitRate = bitRate!!
                                    val channelCount = fragment.activity?.let { SettingsStore.config(it).channelCount }
                                    ConfigFlags.channelConfig = channelCount!!
                                    RecorderService.isStopped = false
                                    SettingsStore.recordingIndex = 0
                                    SettingsStore.recordedItems.clear()
                                    SettingsStore.pairList.clear()
                                    fragment.needsPermission = true
                                    val outputFormat = fragment.activity?.let { SettingsStore.config(it).format }
                                    // toString on the nullable format gives the text "null" rather
                                    // than throwing when the activity is missing.
                                    ConfigFlags.format = outputFormat.toString()
                                    val prefs2 = fragment.activity?.let { ActivityHelper.getAppPrefs(it) }
                                    if (prefs2 != null) {
                                        // The title is stored only when the app prefs can be read,
                                        // and launching does not wait on it.
                                        WindowUtils.storeTitle(fragment, R.string.custom, "getString(...)", prefs2)
                                    }
                                    fragment.recordingLauncher.launch(intent)
                                    return
                                }
                                // When ask_once is false, the sheet is shown through the
                                // activity's fragment manager with RefreshPlayerAction wrapping
                                // this fragment. If there is no fragment manager, nothing is shown
                                // and the click just returns.
                                fragment.activity?.supportFragmentManager?.let {
                                    fragment.needsPermission = true
                                    PermissionDialogFragment(RefreshPlayerAction(fragment)).show(it, "RateUsBottomSheet")
                                    return
                                }
                                return
                            }
                        }
                        // Reached when open_once is below 3 or permission check 4 failed above.
                        // Recording starts if the check passes now, and otherwise RECORD_AUDIO is
                        // requested.
                        val ask3 = fragment.activity?.let { ActivityHelper.hasPermission(it, 4) }
                        if (ask3 == true) {
                            val intent = Intent(fragment.context, RecodingActivity::class.java)
                            (fragment.activity?.application as? App)?.remoteConfigHolder = null
                            val sampleRate = fragment.activity?.let { SettingsStore.config(it).sampleRate }
                            ConfigFlags.sampleRate = sampleRate!!
                            val bitRate = fragment.activity?.let { SettingsStore.config(it).bitRate }
                            ConfigFlags.bitRate = bitRate!!
                            val channelCount = fragment.activity?.let { SettingsStore.config(it).channelCount }
                            ConfigFlags.channelConfig = channelCount!!
                            RecorderService.isStopped = false
                            SettingsStore.recordingIndex = 0
                            SettingsStore.recordedItems.clear()
                            SettingsStore.pairList.clear()
                            fragment.needsPermission = true
                            val outputFormat = fragment.activity?.let { SettingsStore.config(it).format }
                            ConfigFlags.format = outputFormat.toString()
                            val prefs2 = fragment.activity?.let { ActivityHelper.getAppPrefs(it) }
                            if (prefs2 != null) {
                                WindowUtils.storeTitle(fragment, R.string.custom, "getString(...)", prefs2)
                            }
                            fragment.recordingLauncher.launch(intent)
                            return
                        }
                        fragment.permissionLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
                        return
                    } else {
                        // For scoped storage on any other manufacturer, only permission check 4
                        // gates recording.
                        val ask4 = fragment.activity?.let { ActivityHelper.hasPermission(it, 4) }
                        if (ask4 != true) {
                            fragment.permissionLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
                            return
                        }
                        val intent = Intent(fragment.context, RecodingActivity::class.java)
                        (fragment.activity?.application as? App)?.remoteConfigHolder = null
                        val sampleRate = fragment.activity?.let { SettingsStore.config(it).sampleRate }
                        ConfigFlags.sampleRate = sampleRate!!
                        val bitRate = fragment.activity?.let { SettingsStore.config(it).bitRate }
                        ConfigFlags.bitRate = bitRate!!
                        val channelCount = fragment.activity?.let { SettingsStore.config(it).channelCount }
                        ConfigFlags.channelConfig = channelCount!!
                        RecorderService.isStopped = false
                        SettingsStore.recordingIndex = 0
                        SettingsStore.recordedItems.clear()
                        SettingsStore.pairList.clear()
                        fragment.needsPermission = true
                        val outputFormat = fragment.activity?.let { SettingsStore.config(it).format }
                        ConfigFlags.format = outputFormat.toString()
                        val prefs2 = fragment.activity?.let { ActivityHelper.getAppPrefs(it) }
                        if (prefs2 != null) {
                            WindowUtils.storeTitle(fragment, R.string.custom, "getString(...)", prefs2)
                        }
                        fragment.recordingLauncher.launch(intent)
                        return
                    }
                } else {
                    // Without scoped storage, both permission checks 4 and 2 must pass before
                    // recording starts.
                    val rated2 = fragment.activity?.let { ActivityHelper.hasPermission(it, 4) }
                    if (rated2 == true) {
                        val askOnce = fragment.activity?.let { ActivityHelper.hasPermission(it, 2) }
                        if (askOnce == true) {
                            val intent = Intent(fragment.context, RecodingActivity::class.java)
                            (fragment.activity?.application as? App)?.remoteConfigHolder = null
                            val sampleRate = fragment.activity?.let { SettingsStore.config(it).sampleRate }
                            ConfigFlags.sampleRate = sampleRate!!
                            val bitRate = fragment.activity?.let { SettingsStore.config(it).bitRate }
                            ConfigFlags.bitRate = bitRate!!
                            val channelCount = fragment.activity?.let { SettingsStore.config(it).channelCount }
                            ConfigFlags.channelConfig = channelCount!!
                            RecorderService.isStopped = false
                            SettingsStore.recordingIndex = 0
                            SettingsStore.recordedItems.clear()
                            SettingsStore.pairList.clear()
                            fragment.needsPermission = true
                            val outputFormat = fragment.activity?.let { SettingsStore.config(it).format }
                            ConfigFlags.format = outputFormat.toString()
                            val prefs2 = fragment.activity?.let { ActivityHelper.getAppPrefs(it) }
                            if (prefs2 != null) {
                                WindowUtils.storeTitle(fragment, R.string.custom, "getString(...)", prefs2)
                            }
                            fragment.recordingLauncher.launch(intent)
                            return
                        }
                    }
                    // If either check fails, needsPermission is set before the request so the next
                    // click runs the flow again. RECORD_AUDIO is asked for first. Only when check
                    // 4 already passes is WRITE_EXTERNAL_STORAGE requested, so a user missing both
                    // is asked one at a time.
                    fragment.needsPermission = true
                    if (fragment.activity?.let { !ActivityHelper.hasPermission(it, 4) } == true) {
                        fragment.recordAudioPermissionLauncher.launch(
                            android.Manifest.permission.RECORD_AUDIO
                        )
                    } else {
                        fragment.storagePermissionLauncher.launch(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                }
            }
            else -> {
                // handleTestPlayerSearchAction
                val fragment = target as TestPlayerFragment
                // The fragment must be attached to a MainActivity here. Any other host, or none,
                // throws on this cast.
                val activity = fragment.activity as MainActivity

                // Hides the toolbar and tabs holder and shows the search bar. The search text is
                // then cleared and focused, so each search opens empty.
                activity.binding.toolbar.visibility = View.GONE
                (fragment.activity as MainActivity).binding.mainTabsHolder.visibility = View.GONE
                (fragment.activity as MainActivity).binding.search.visibility = View.VISIBLE
                val activity2 = fragment.activity as MainActivity
                activity2.binding.searchEditText.setText("")
                val activity3 = fragment.activity as MainActivity
                activity3.binding.searchEditText.requestFocus()

                val binding = (fragment.activity as MainActivity).binding
                // The keyboard is shown 200 ms later instead of at once, after the focus request
                // above.
                binding.searchEditText.postDelayed({
                    // A fragment detached by then skips the keyboard.
                    val activity4 = fragment.activity as? MainActivity ?: return@postDelayed
                    val imm = activity4.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(activity4.binding.searchEditText, InputMethodManager.SHOW_IMPLICIT)
                }, 200L)

                fragment.getBinding().manmanu.visibility = View.GONE
                fragment.getBinding().disclamertext.visibility = View.GONE

                // The adapter is set to inPlayback and fully redrawn, and then its selection UI is
                // updated. With no adapter, this step is skipped, but isSearching is still set.
                val adapter = fragment.recordingsAdapter
                if (adapter != null) {
                    adapter.inPlayback = true
                    adapter.notifyDataSetChanged()
                    adapter.updateSelectionUi()
                }
                fragment.isSearching = true
            }
        }
    }
}
