/*
 * Shows the saved recordings as a list, keeping only those that match a database row
 * (AmplitudeRecord), and opens a menu and rename sheet for each one. getRecordingsSorted loads and
 * sorts the files by the stored preferences. checkData then filters them on a background coroutine
 * against the latest rows from dbViewModel.audioList, and updateList creates or refreshes the
 * RecordingListAdapter on the main thread. New rows, a return from the player screen, the app
 * coming back to the foreground and list-change callbacks all lead back to checkData, except while
 * a search is shown. Menu actions go to listener classes that take this fragment as host; a rename
 * comes back through renameInMediaStore, updateRenamedRecording and refreshRecordings.
 */
package com.elreza.timer.fragments

import app.player.DetailSheetClickListener
import app.player.RateUsClickListener
import app.recording.selection.ActionClickListener2
import app.ui2.ClickHandler
import ui.clicks.SwitchClickListener
import com.elreza.timer.activities.overloads.PlayRecordingActivity
import ac.voicenote.voicerecorder.audio.R
import ac.voicenote.voicerecorder.audio.databinding.FragmentTestPlayerBinding
import app.recording.selection.OvershootItemAnimator
import app.recording.selection.RecordingListAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drasatro.AmplitudeRecord
import drasatro.AudioViewModel
import app.listeners.BaseActivity
import extensions.applyPadding
import extensions.beVisibleIf
import extensions.config
import extensions.showToast
import app.ads4.getRemoteBoolean
import app.recording.SettingsStore
import callbacks.RecordingRefreshListener
import app.model.Recording
import java.io.File
import java.util.Locale
import java.util.Stack
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class TestPlayerFragment : Fragment(), RecordingRefreshListener {
    /**
     * Cancelled in onDestroy; a cancelled java.util.Timer cannot schedule again, so this instance
     * serves the fragment object only until then.
     */
    private val timer = Timer()
    /**
     * Each AudioViewModel property here is resolved lazily by Koin's viewModel delegate on first
     * access.
     */
    val recordingViewModel: AudioViewModel by viewModel()
    /**
     * The last list checkData loaded; after a pass it holds the matched recordings, and
     * filterRecordings searches this list rather than reloading from storage.
     */
    private var recordings = ArrayList<Recording>()
    private var searchQuery: String = ""
    val dbViewModel: AudioViewModel by viewModel()
    /**
     * When non-empty, showSaveDialog shows this text instead of the recording's name; save, cancel
     * and clearPendingName reset it to empty.
     */
    private var pendingName: String = ""
    /**
     * Runs on Default unless a launch names another dispatcher; the launches here name IO and
     * switch to Main before touching views.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    /** Counts the passes of [checkData]; only the newest one updates the list. */
    private var checkPass = 0
    private lateinit var binding : FragmentTestPlayerBinding
    private var isResumed = false
    /**
     * Gate for the reload that the process-wide foreground observer in onViewCreated does.
     */
    private var shouldRefresh = false
    private val recordingDbViewModel: AudioViewModel by viewModel()
    /**
     * Mirrors the select-all checkbox as of its last click.
     */
    private var isSelectingAll = false
    var recordingsAdapter: RecordingListAdapter? = null
    private val mainViewModel: AudioViewModel by viewModel()
    /**
     * The latest rows from dbViewModel.audioList, null until the first emission. Lookups pair a
     * row with a recording when the row path equals the file name without ".aac", ignoring case.
     */
    private var recordingItems: List<AmplitudeRecord>? = null
    /**
     * One animator instance, set on the list each time updateList reuses an existing adapter.
     */
    private val itemAnimator = OvershootItemAnimator()
    /**
     * SystemClock.elapsedRealtime of the last row tap that opened the player, for the 700 ms
     * debounce.
     */
    private var lastClickTime = 0L
    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. Whatever result code the player screen returns, the list
     * is rebuilt.
     */
    private val playRecordingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkData()
        }

    /**
     * binding is lateinit, so calling this before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    fun getBinding(): FragmentTestPlayerBinding {
        return binding
    }

    /**
     * Integer division truncates toward zero: 128000 gives 128 and 127999 gives 127. The kbps
     * number is then placed into the bitrate_value format string.
     */
    fun formatBitrate(bitrate: Int): String {
        val kbps = bitrate / 1000
        return String.format(getString(R.string.bitrate_value), kbps)
    }

    // Inflates the layout and sets up the views.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent, then bind wraps the view already inflated instead of
        // inflating again.
        val view = layoutInflater.inflate(R.layout.fragment_test_player, null,false)
        binding = FragmentTestPlayerBinding.bind(view)
        val root = getBinding().root
        getBinding().disclamertext.setOnClickListener {
        }
        return root
    }

    /**
     * Three outcomes, each reported by a toast. A file missing on disk stops at once. A
     * media-store row with the same display name is reused as the ringtone. Otherwise a new
     * ringtone row is inserted and becomes the default ringtone. Setting the default ringtone
     * needs the write-settings grant, which the menu checks before calling.
     */
    fun setRingtone(activity: FragmentActivity, path: String) {
        val file = File(path)

        if (!file.exists()) {
            showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.fileNotFindTosetRingTxt))
            return
        }

        // Matches on DISPLAY_NAME only, so a file named "a.mp3" can match a row for another
        // "a.mp3" in a different folder. The first cursor row wins, and its id is appended to
        // EXTERNAL_CONTENT_URI.
        val uri: Uri? = activity.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.Media._ID),
            MediaStore.Audio.Media.DISPLAY_NAME + " = ?",
            arrayOf(file.name),
            null
        ).use { cursor ->
            if (cursor != null && cursor.moveToFirst()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id.toString())
                    .build()
            } else null
        }

        // An existing row is used as it is; nothing is inserted or copied.
        if (uri != null) {
            RingtoneManager.setActualDefaultRingtoneUri(
                activity, RingtoneManager.TYPE_RINGTONE, uri
            )
            showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.successTosetRingTxt))
            return
        }

        // Defaults kept when no row has this exact path: a duration of 0 and no artist.
        var duration = 0L
        var artist: String? = null

        // Matches the absolute path in the DATA column, only to carry duration and artist over to
        // the new row.
        activity.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST),
            MediaStore.Audio.Media.DATA + "=?",
            arrayOf(path),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                duration =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                artist =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
            }
        }

        // The file path (_data) goes in only below Q (its branch below): from Q on the media
        // store refuses a written _data and places the row by RELATIVE_PATH instead.
        val values = ContentValues().apply {
            put(MediaStore.Audio.Media.TITLE, file.name)
            put(MediaStore.Audio.Media.SIZE, file.length())
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
            put(MediaStore.Audio.Media.ARTIST, artist)
            put(MediaStore.Audio.Media.DURATION, duration)
            // The new row is flagged as a ringtone only, not as a notification, alarm or music
            // track.
            put(MediaStore.Audio.Media.IS_RINGTONE, true)
            put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
            put(MediaStore.Audio.Media.IS_ALARM, false)
            put(MediaStore.Audio.Media.IS_MUSIC, false)
        }

        // On Q and above the row is created under Ringtones/ and the file's bytes are streamed
        // into it through openOutputStream; the inserted uri is kept even if no stream opens.
        val newUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, "Ringtones/")
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, file.name)
            activity.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)?.also { inserted ->
                activity.contentResolver.openOutputStream(inserted)?.use { out ->
                    file.inputStream().use { it.copyTo(out) }
                }
            }
        } else {
            values.put(MediaStore.Audio.Media.DATA, file.absolutePath)
            // getContentUriForPath picks the audio content URI for the storage volume the path is
            // on; the !! throws if it returns null.
            val mediaUri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)!!
            activity.contentResolver.insert(mediaUri, values)
        }

        // A null uri means the insert failed, and only the failure toast is shown.
        if (newUri != null) {
            RingtoneManager.setActualDefaultRingtoneUri(
                activity, RingtoneManager.TYPE_RINGTONE, newUri
            )
            showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.successTosetRingTxt))
        } else {
            showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.failedTosetRingTxt))
        }
    }

    /**
     * Set to the position of the row whose menu opened last, and reset to 0 when the list becomes
     * empty. updateList scrolls to it and renameInMediaStore reads the adapter item at it.
     */
    private var lastSelectedPosition = 0
    /**
     * Must run on the main thread: every shown caller arrives there, and checkPass is read again
     * on Main to pick the newest pass. It returns at once while the fragment is detached.
     */
    fun checkData() {
        if (!isAdded) return
        // Use getRecordingsSorted to respect current sorting preferences
        recordings = getRecordingsSorted()

        // This scope is not tied to the fragment lifecycle, so the fragment may be detached by the
        // time the loop ends. isAdded is checked again before touching views. Only the newest pass
        // keeps and shows its result, so an older one (rows not yet loaded, say) never shows last.
        val pass = ++checkPass
        coroutineScope.launch(Dispatchers.IO) {
            val matchedRecordings = ArrayList<Recording>()
            // One snapshot of the rows for the whole pass: the observer may replace the list on
            // the main thread meanwhile, and both checks below must see the same rows.
            val recordingItems = recordingItems
            // A recording is kept at once when any row that is not trashed has the same name, e.g.
            // "Meeting 1.aac" becomes "Meeting 1", which matches a row path "meeting 1".
            for (recording in recordings) {
                val searchedname = recording.name.removeSuffix(".aac").trim()
                Log.e("alfatage", "callingobserver02: $searchedname")
                val existsInList = recordingItems?.any { item ->
                    item.path.equals(searchedname, ignoreCase = true) && !item.trash
                } ?: false
                if (existsInList) {
                    matchedRecordings.add(recording)
                    continue
                }
                // With no such row, the database is asked for the lowercased name. A found entry
                // is kept only when no row in the snapshot has that path, trashed or not. So a
                // trashed row drops the recording, while an entry whose row is missing from the
                // snapshot (or a null snapshot) keeps it. An entry that is not found, or a lookup
                // that throws, drops it.
                try {
                    val recordingDb = getRecordingDb()
                    val entry = withContext(Dispatchers.IO) {
                        recordingDb.findAudioByRPath(searchedname.lowercase(Locale.getDefault())).getOrNull()
                    }
                    Log.e("alfatage", "callingobserver4: ${entry?.path ?: "Not Found"}")
                    if (entry != null) {
                        val rTime = runBlocking {
                            recordingItems?.lastOrNull { it.path.equals(entry.path, ignoreCase = true) }
                        }
                        if (rTime != null) {
                            Log.e("alfatage", "RTime found: ${rTime.path}")
                        } else {
                            matchedRecordings.add(recording)
                        }
                    }
                } catch (e: Exception) {
                    // A failed lookup skips this recording
                }
            }

            // isAdded is read off the main thread; views are touched only inside the Main block
            // below.
            if (isAdded) {
                withContext(Dispatchers.Main) {
                    // Example: passes 3 and 4 both finish; only 4 equals checkPass, so pass 3 is
                    // dropped whichever ends last.
                    if (pass == checkPass) {
                        // From here on, filterRecordings searches only the matched set.
                        recordings = ArrayList(matchedRecordings)
                        updateList(recordings, true, false)
                    }
                }
            }
        }
    }

    /**
     * For each recording, the last row whose path matches its trimmed name without ".aac",
     * ignoring case, is deleted by its time value. Recordings without a row, or any that arrive
     * before the first rows, are skipped. The parameter hides the recordings field inside this
     * method.
     */
    override fun onRecordingsRemoved(recordings: ArrayList<Recording>) {
        var searchedname: String
        recordings.forEach { recording ->
            searchedname = recording.name.removeSuffix(".aac").trim()
            val item = recordingItems?.lastOrNull { it.path.equals(searchedname, ignoreCase = true) }
                item?.let {
                    // The view model deletes on its IO dispatcher, away from the main thread.
                    dbViewModel.deleteByTimestamp(it.time)
                }
        }
    }

    val pathStack = Stack<Int>()
    /** Set by MainActivity when a recording was saved (the rows observer reloads the list on every change). */
    var updated = false
    /** Reset by MainActivity with [updated]. */
    var refreshCount = 0
    /**
     * While true, the rows observer and the foreground observer skip reloading, and updateList
     * shows the "not found" text instead of the empty-list text.
     */
    var isSearching = false

    /**
     * Gives the view model that checkData uses for findAudioByRPath lookups.
     */
    fun getRecordingDb(): AudioViewModel {
        return recordingDbViewModel
    }


    /**
     * sorting_var picks the key as the sort sheet (SortApplyListener) writes it: 0 date modified,
     * 1 name, 2 duration, 3 size. view_as_var 4 sorts ascending and 5 descending, except by date,
     * where the sheet labels 4 "Newest to oldest" and 5 "Oldest to newest". Any other value
     * keeps the load order. Without an activity the result is empty.
     */
    fun getRecordingsSorted(): ArrayList<Recording> {
        val context = activity ?: return arrayListOf()

        // Each sort runs in place on the loaded list. Kotlin's sortBy is stable, so recordings
        // with equal keys keep their load order.
        val recordings = SettingsStore.loadRecordings(context, false)
        val sorting = context.config.prefs.getInt("sorting_var",0)
        // Unset preferences default to sorting 0 and view_as 4, which puts the newest recording
        // first.
        val view_as = context.config.prefs.getInt("view_as_var",4)

        when (sorting) {

            1 -> {
                if (view_as == 4) {
                    if (recordings.size > 1) recordings.sortBy { it.name }
                } else if (view_as == 5 && recordings.size > 1) {
                    recordings.sortByDescending { it.name }
                }
            }

            3 -> {
                if (view_as == 4) {
                    if (recordings.size > 1) recordings.sortBy { it.size }
                } else if (view_as == 5 && recordings.size > 1) {
                    recordings.sortByDescending { it.size }
                }
            }

            // Date order is inverted compared with the other keys: for dates 5, 9 and 7, view_as 4
            // gives 9, 7, 5 and view_as 5 gives 5, 7, 9.
            0 -> {
                if (view_as == 4) {
                    if (recordings.size > 1) recordings.sortByDescending { it.date }
                } else if (view_as == 5 && recordings.size > 1) {
                    recordings.sortBy { it.date }
                }
            }

            2 -> {
                if (view_as == 4) {
                    if (recordings.size > 1) recordings.sortBy { it.duration }
                } else if (view_as == 5 && recordings.size > 1) {
                    recordings.sortByDescending { it.duration }
                }
            }
        }
        return recordings
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancel the timer
        timer.cancel()
    }

    /**
     * Padding is applied again on every resume, and also when the view is created.
     */
    override fun onResume() {
        super.onResume()
        val activity = activity ?: return
        applyPadding(activity, getBinding().playerHolder)

        if (activity.isFinishing) return
    }


    /**
     * Filters the last loaded list without changing it, so filtering with "" shows every loaded
     * recording again. The match is a substring of the name without ".aac", ignoring case: "eet"
     * matches "Meeting.aac". The text is also kept in searchQuery.
     */
    fun filterRecordings(text: String) {
        searchQuery = text
        val filteredList = recordings.filter {
            it.name.removeSuffix(".aac").contains(text, ignoreCase = true)
        }
        val list = ArrayList(filteredList)
        // A detached fragment gets no view update.
        if (isAdded) {
            updateList(list, true, false)
        }
    }

    fun onRecordingClicked(recording: Recording) {
        // Taps are measured against the last accepted one: accepted at 10000 ms, a tap at 10500 is
        // ignored and one at 10700 passes, since the difference of 700 is not below 700.
        if (SystemClock.elapsedRealtime() - lastClickTime < 700L) return
        lastClickTime = SystemClock.elapsedRealtime()
        // Unlike the other lookups, this comparison is case-sensitive against the lowercased name,
        // so it finds rows whose paths are stored in lowercase. The row's time goes out as
        // "timestep", or null when no row matches.
        val item = recordingItems?.lastOrNull {
            it.path == recording.name.removeSuffix(".aac").lowercase(Locale.getDefault())
        }
        val intent = Intent(context, PlayRecordingActivity::class.java)
        // If the player screen is already at the top of the task, CLEAR_TOP with SINGLE_TOP
        // delivers the intent to that instance instead of starting a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("recording", recording)
        intent.putExtra("timestep", item?.time)
        playRecordingLauncher.launch(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { applyPadding(it, getBinding().playerHolder) }

        // The hop to Main makes the first checkData run on the main thread, where it must run,
        // shortly after the view exists.
        coroutineScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                checkData()
            }
        }

        // Both buttons hand the click to listener classes constructed with a kind number and this
        // fragment.
        getBinding().sortBy.setOnClickListener {
            SwitchClickListener(5, this).onClick(it)
        }

        getBinding().searchView.setOnClickListener {
            ClickHandler(7, this).onClick(it)
        }

        if (isAdded || activity != null) {
            try {
                // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed
                // and is added again with each new view. cloudFiles is updated before the search
                // check, so the adapter has the current rows even while a search shows.
                dbViewModel.audioList.observe(viewLifecycleOwner) { items ->
                    recordingItems = items
                    // The list follows the rows: every change (saved, trimmed, renamed, re-filed,
                    // trashed, restored) reloads it with the rows' categories, except while a search shows.
                    recordingsAdapter?.cloudFiles = items
                    if (isSearching) return@observe
                    checkData()
                }
                recordingViewModel.state.observe(viewLifecycleOwner) {
                }
            } catch (e: Exception) {
            }
        }

        // Watches the whole app through ProcessLifecycleOwner, so ON_START means the app returned
        // to the foreground, not that this fragment started.
        val appObserver = object : LifecycleObserver {
            // जब App भेज दिया जाए (onStop)
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onAppBackgrounded() {
             Log.d("AppLifecycle", "App in background")
            }

            // जब App wापस आए (onStart)
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onAppForegrounded() {
                if (shouldRefresh) {
                    // This return leaves onAppForegrounded only.
                    if (isSearching)return
                    checkData()
                }
            }
        }
        // An observer added to a lifecycle that is already started receives the events up to its
        // current state, so onAppForegrounded also runs right away when the app is in the
        // foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appObserver)
        // Each new view adds its own process observer, and this removes it when that view is
        // destroyed, so a destroyed view's observer does not keep calling checkData.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                ProcessLifecycleOwner.get().lifecycle.removeObserver(appObserver)
            }
        })
        // The rename reads these view models from background threads; Koin must resolve them on
        // the main thread, so they are resolved here.
        playerViewModel.value
        recordingsViewModel.value
        // The empty observer keeps the tags LiveData active, so that its value can be filled in
        // before the category popup reads titleViewModel.tags.value.
        titleViewModel.tags.observe(viewLifecycleOwner) { }
    }
    /**
     * Reads and writes menuDialog, so Kotlin code and the Java listeners share one reference.
     */
    var dialog : Dialog? get() = menuDialog; set(value) { menuDialog = value }
    /**
     * Toggle: a tap while a menu shows only closes it. Otherwise a new dialog is built for the
     * tapped recording. The position is stored first, since renameInMediaStore later reads the
     * adapter item at it.
     */
    override fun onRecordingClick(recording: Recording, position: Int) {
        lastSelectedPosition = position
        Log.e("alfatage", "manu: $position")

        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
            return
        }

        // Takes the first matching row, while the trash and delete lookups take the last.
        val item = recordingItems?.firstOrNull {
            it.path.equals(recording.name.removeSuffix(".aac"), ignoreCase = true)
        }
        Log.e("DrasaTro", "DrasaTro ${item?.bookmark}: ")

        dialog = context?.let { Dialog(it, R.style.CustomDialog) }
        dialog?.setContentView(R.layout.menu_view_bottom_sheet)
        // The !! throws if the remote value is null. When it is true, the Drive rows are shown.
        val showDriveScreen = getRemoteBoolean("show_drive_screen")!!
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.window?.let {
            // The Rect width equals the screen width in pixels from the system metrics; at 95%,
            // 1080 px gives a dialog of 1026 px.
            val displayMetrics = Resources.getSystem().displayMetrics
            val width = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width()
            val dialogWidth = (width * 0.95f).toInt()
            it.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val rename = dialog?.findViewById<LinearLayout>(R.id.idmenu_rename)
        val trim = dialog?.findViewById<LinearLayout>(R.id.idmenu_trim)
        val share = dialog?.findViewById<LinearLayout>(R.id.idmenu_share)
        val moveToVault = dialog?.findViewById<LinearLayout>(R.id.idmenu_delete_)
        val setRing = dialog?.findViewById<LinearLayout>(R.id.idset_ring)
        val menuclose = dialog?.findViewById<ImageView>(R.id.menuclose)
        val idmenuGoogleDrive = dialog?.findViewById<LinearLayout>(R.id.idmenu_google)
        val googledriveshare = dialog?.findViewById<LinearLayout>(R.id.idmenu_google_share)
        val detials = dialog?.findViewById<LinearLayout>(R.id.idmanu_detials)

        val filename = dialog?.findViewById<TextView>(R.id.filename)
        // Trim is hidden only for recordings whose ext ends in ".oga".
        if (recording.ext.endsWith(".oga", ignoreCase = true)){
            trim?.visibility = View.GONE
        }
        else{
            trim?.visibility = View.VISIBLE
        }
        // Flag off: the upload row is hidden and the Drive share row keeps its layout visibility.
        // Flag on: a recording whose row is on the cloud shows the share row, and any other shows
        // the upload row.
        if (showDriveScreen) {
            if (item != null && item.onCloud) {
                idmenuGoogleDrive?.visibility = View.GONE
                googledriveshare?.visibility = View.VISIBLE
            } else {
                idmenuGoogleDrive?.visibility = View.VISIBLE
                googledriveshare?.visibility = View.GONE
            }
        } else {
            idmenuGoogleDrive?.visibility = View.GONE
        }
        filename?.text = recording.name.removeSuffix(".aac")
        googledriveshare?.setOnClickListener {
            dialog?.dismiss()
            // Shown for a recording already on Drive: the upload listener refuses it with its message.
            app.player.MultiActionClickListener(this, item, recording, 1).onClick(it)
        }

        idmenuGoogleDrive?.setOnClickListener {
            dialog?.dismiss()
            // Uploads this one recording (or asks to sign in, or refuses one already on Drive).
            app.player.MultiActionClickListener(this, item, recording, 1).onClick(it)
        }
        trim?.setOnClickListener {
            dialog?.dismiss()
            app.recording.selection.ActionClickListener(recording, 2, this).onClick(it)
        }
        rename?.setOnClickListener {
            dialog?.dismiss()
            // The rename sheet opens with the row's category, or "None" when there is no row or no
            // category.
            showSaveDialog(item, recording, item?.bookmark ?: "None")
        }
        share?.setOnClickListener {
            dialog?.dismiss()
            ActionClickListener2(this, 3, recording).onClick(it)
        }
        moveToVault?.setOnClickListener {
            dialog?.dismiss()
            RateUsClickListener(this, recording).onClick(it)
        }

        menuclose?.setOnClickListener {
            dialog?.dismiss()
        }
        detials?.setOnClickListener {
            dialog?.dismiss()
            DetailSheetClickListener(this, recording, item, 1).onClick(it)
        }

        setRing?.setOnClickListener {
            dialog?.dismiss()
            // What RecordingActionClickListener's ringtone kind and ActionClickListener2 kind 4
            // do (those classes wait for the player screen to build): without the write-settings
            // grant, ask for it and set the ringtone when it comes back (onActivityResult).
            val host = activity ?: return@setOnClickListener
            if (Settings.System.canWrite(host.applicationContext)) {
                setRingtone(host, recording.path)
            } else {
                // Kept so onActivityResult can set the ringtone once the settings screen returns.
                ringtonePath = recording.path
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                intent.data = Uri.parse("package:" + host.packageName)
                startActivityForResult(intent, requestCodeWriteSettings)
            }
        }

        dialog?.show()

    }
    var ringtonePath: String? = null
    /**
     * Matched in onActivityResult to pick out the return from the write-settings screen.
     */
    val requestCodeWriteSettings = 1001
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    /**
     * For the write-settings request only: the grant is checked again instead of trusting
     * resultCode, and the remembered path is then used. Without the grant or a path, a denial
     * toast is shown. Other request codes go only to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeWriteSettings) {
            if (Settings.System.canWrite(activity) && ringtonePath != null) {
                activity?.let { setRingtone(it, ringtonePath!!) }
            } else {
                Toast.makeText(
                    activity,
                    getString(R.string.permission_denied_you_cannot_set_ringtone),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The rename sheet. It cannot be cancelled, opens with the pending name or the recording's
     * name, and shows the category, with "None" shown as the localized none string after a space.
     * Saving hands everything to RenameClickListener; cancel just closes the sheet.
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    fun showSaveDialog(
        item: AmplitudeRecord? = null,
        recording: Recording,
        tag: String?,
    ) {
         val bottomSheetDialog = context?.let { context ->
            Dialog(context)
        }
        bottomSheetDialog?.setContentView(R.layout.save_bottom_sheet)

        bottomSheetDialog?.setCancelable(false)
        val cancelButton = bottomSheetDialog?.findViewById<Button>(R.id.cancelButton)
        val saveButton = bottomSheetDialog?.findViewById<Button>(R.id.saveButton)
        val idTital = bottomSheetDialog?.findViewById<EditText>(R.id.idTital)
        val idtag = bottomSheetDialog?.findViewById<TextView>(R.id.idtag)
        val drowdo = bottomSheetDialog?.findViewById<ImageView>(R.id.drowdo)
        val idTextcounter = bottomSheetDialog?.findViewById<TextView>(R.id.idTextcounter)
        val idIvRecycler2 = bottomSheetDialog?.findViewById<RelativeLayout>(R.id.idIvRecycler2)
        if (bottomSheetDialog?.window != null) {
            bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            bottomSheetDialog.setCancelable(false)
        }
        bottomSheetDialog?.window?.apply {
            val width = Rect(
                0,
                0,
                Resources.getSystem().displayMetrics.widthPixels,
                Resources.getSystem().displayMetrics.heightPixels
            ).width()

            // 90% of the screen width: 1080 px gives 972 px.
            val dialogWidth = (width * 0.9f).toInt()

            setLayout(
                dialogWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // With no pending text, the recording's name without ".aac" is shown; otherwise the
        // pending text, with the counter set to its length and the caret at its end.
        if (pendingName == "") {

            idTital?.setText(recording.name.removeSuffix(".aac"))
            idTextcounter?.setText(idTital?.text?.length.toString())
            // The cursor index is the length of the displayed text. It is
            // posted so it runs after setText.
            idTital?.post { idTital.setSelection(idTital.text.length) }
        } else {
            idTextcounter?.setText(pendingName.length.toString())
            idTital?.setText(pendingName)
            idTital?.post { idTital.setSelection(pendingName.length) }
        }
        if (tag == "None") {
            idtag?.setText(" ${resources.getString(R.string.none)}")
        } else {
            idtag?.setText(tag)
        }

        // Focus is requested 200 ms later, after the dialog is on screen.
        idTital?.postDelayed({ idTital.requestFocus() }, 200)
        cancelButton?.backgroundTintList =
            resources.getColorStateList(R.color.logoutbuttoncolor)
        // Only the colours change; the button stays clickable either way. The primary colours show
        // when the title is not empty and the shown category differs from the row's bookmark, e.g.
        // title "Memo" with "Work" shown against "Home". In the "None" case the compared text is
        // the localized string with its leading space.
        if (idTital?.text?.length.toString() != "0" && idtag?.text?.toString() != item?.bookmark) {
            saveButton?.backgroundTintList = activity?.resources?.getColorStateList(R.color.app_Primary)
            saveButton?.setTextColor(activity?.resources?.getColorStateList(R.color.white))
        } else {
            saveButton?.backgroundTintList = resources.getColorStateList(R.color.save_bg_color)
            saveButton?.setTextColor(resources.getColorStateList(R.color.save_text))
        }
        idTital?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The counter follows the typed text, e.g. "Memo" shows 4.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                idTextcounter?.setText(s?.length.toString())
            }

            // After any edit, the colour depends only on whether the title is empty; the category
            // is no longer compared.
            override fun afterTextChanged(s: Editable?) {
                if (idTital.text?.length.toString() != "0") {
                    saveButton?.backgroundTintList =
                        activity?.resources?.getColorStateList(R.color.app_Primary)
                    saveButton?.setTextColor(activity?.resources?.getColorStateList(R.color.white))
                } else {
                    saveButton?.backgroundTintList =
                        resources.getColorStateList(R.color.save_bg_color)
                    saveButton?.setTextColor(resources.getColorStateList(R.color.save_text))
                }
            }
        })
        // The popup opens with the current idtag text as its selection and writes the chosen
        // category back into idtag.
        idIvRecycler2?.setOnClickListener {
            // The category row lists flagTable's categories; the chosen one is shown in idtag and saved with the name.
            val categories = titleViewModel.tags.value ?: emptyList()
            app.recording.TagPopup(it.context, categories, idtag?.text.toString(), { chosen -> idtag?.text = chosen }, null)
                .show(it, idtag?.text.toString())
        }
        // The click comes from inside the dialog, so bottomSheetDialog is non-null here and the
        // listener path always runs. RenameClickListener then decides when the sheet closes.
        saveButton?.setOnClickListener {
            pendingName = ""
            // The rename: the typed name (and the category shown) go to RenameClickListener, which
            // closes the sheet itself once the rename is done or keeps it open on a refusal.
            if (bottomSheetDialog != null) {
                app.player.RenameClickListener(idTital, this, recording, item, idtag, bottomSheetDialog).onClick(it)
                return@setOnClickListener
            }
            bottomSheetDialog?.dismiss()
        }
        cancelButton?.setOnClickListener {
            pendingName = ""
            bottomSheetDialog?.dismiss()
        }
        bottomSheetDialog?.show()
        // Returning false leaves key handling to the dialog; since it is not cancelable, back does
        // not close it.
        bottomSheetDialog?.setOnKeyListener {_,_,_->false}

    }
    /**
     * Main-thread view update that does nothing while detached. It sets the placeholder and empty
     * text by search state, writes the count into the title, then creates the adapter on the first
     * call or refreshes the existing one. The animation value becomes the adapter's expanded flag.
     */
    fun updateList(updatedList: ArrayList<Recording>, animation: Boolean, onBtnClick: Boolean) {
            if (!isAdded) return

            if (!isSearching) {
                binding.recordingsPlaceholder.beVisibleIf(updatedList.isEmpty())
                binding.emptyText.text = getString(R.string.no_recordings)
                // INVISIBLE rather than GONE, so the row keeps its space while the list is empty.
                binding.manmanu.visibility = if (updatedList.isEmpty())
                    View.INVISIBLE else View.VISIBLE

                if (updatedList.isEmpty()) {
                    lastSelectedPosition = 0
                    binding.recordingsList.visibility = View.INVISIBLE
                    showRecordingsEmpty(updatedList)
                } else {
                    showRecordingsEmpty(updatedList)
                    binding.recordingsList.visibility = View.VISIBLE
                }

            } else {
                binding.recordingsPlaceholder.beVisibleIf(updatedList.isEmpty())
                binding.emptyText.text = getString(R.string.notfound)
            }
        // The Recordings string is followed by the count, e.g. " (3) " for three items.
        val title = ("${getString(R.string.Recordings)} (${updatedList.size}) ")
        binding.recodsounds.text = title
            // ---- (C) LAYOUT MANAGER ----
            val layoutManager = LinearLayoutManager(activity)
            binding.recordingsList.layoutManager = layoutManager

            // ---- (D) RV ADAPTER CREATE OR UPDATE ----
            val currentAdapter = binding.recordingsList.adapter as? RecordingListAdapter
            recordingsAdapter = currentAdapter
            // The first call builds the adapter. A host that is not a BaseActivity throws
            // ClassCastException here, and a tapped row goes to onRecordingClicked.
            if (currentAdapter == null) {
                val newAdapter = RecordingListAdapter(
                    context as BaseActivity,
                    updatedList,
                    this,
                    binding.recordingsList,
                    isSearching
                ) { onRecordingClicked(it as Recording) }
                newAdapter.expanded = animation
                newAdapter.cloudFiles = recordingItems

                // recordingsAdapter was just set to null, so this compares null with a count and
                // the box starts unchecked.
                binding.allCheckbox.isChecked =
                    recordingsAdapter?.selectedIds?.size == updatedList.size

                // Checking selects every item, resets the adapter's lastSelectedPosition to -1 and
                // refreshes the selection UI once; unchecking clears the selection.
                binding.allCheckbox.setOnClickListener {
                    isSelectingAll = binding.allCheckbox.isChecked
                    // What ActionClickListener2 kind 2 does (select all / none; that class waits
                    // for the player screen to build).
                    if (isSelectingAll) {
                        for (i in 0 until newAdapter.itemCount) newAdapter.setItemSelected(i, true, false)
                        newAdapter.lastSelectedPosition = -1
                        newAdapter.updateSelectionUi()
                    } else {
                        newAdapter.clearSelection()
                    }
                }
                binding.idShare.setOnClickListener {
                }

                // ---- (K) ATTACH ADAPTER TO RV ----
                binding.recordingsList.adapter = newAdapter
                recordingsAdapter?.notifyDataSetChanged()
                // A second refresh 800 ms later, through the adapter's own notifyDataChanged.
                binding.root.postDelayed({
                    newAdapter.notifyDataChanged()
                }, 800)
                recordingsAdapter = newAdapter
            } else {

                // The reused adapter keeps its old list object until the hash check below replaces
                // it.
                currentAdapter.notifyDataSetChanged()
                binding.allCheckbox.isChecked =
                    recordingsAdapter?.selectedIds?.size == updatedList.size

                recordingsAdapter?.notifyDataChanged()
                binding.recordingsList.itemAnimator = itemAnimator

                recordingItems?.let {
                    recordingsAdapter?.cloudFiles = it
                    recordingsAdapter?.notifyDataSetChanged()
                }

                // Scroll choice, using the index in the new list of the recording for the newest
                // row. With lastSelectedPosition 0, the list scrolls to the top only when that
                // recording is present. Above the list size, it scrolls to the last item: a size
                // of 5 and position 7 give 4. Otherwise it scrolls to lastSelectedPosition, e.g.
                // 3.
                val items = recordingItems
                if (items != null && items.isNotEmpty()) {
                    val searchedname1 = items[items.size - 1]
                    var position = RecyclerView.NO_POSITION
                    for ((index, rec) in updatedList.withIndex()) {
                        if (searchedname1.path.equals(rec.name.removeSuffix(".aac"), ignoreCase = true)) {
                            position = index
                            break
                        }
                    }
                    when {
                        lastSelectedPosition == 0 -> {
                            if (position != RecyclerView.NO_POSITION) {
                                binding.recordingsList.scrollToPosition(0)
                            }
                        }

                        lastSelectedPosition > updatedList.size -> {
                            binding.recordingsList.scrollToPosition(updatedList.size - 1)
                        }

                        else -> {
                            binding.recordingsList.scrollToPosition(lastSelectedPosition)
                        }
                    }

                }

                // Rebind all items if the recordings list changed
                val adapter = recordingsAdapter
                // ArrayList.hashCode is built from its elements' hash codes in order, so the same
                // recordings in the same order count as unchanged and no rebinding happens, while
                // a re-sorted list gives a different hash.
                if (adapter != null && updatedList.hashCode() != adapter.recordings.hashCode()) {
                    val adapterItems = adapter.cloudFiles
                    if (adapterItems != null && adapterItems.isNotEmpty()) {
                        // highlightedPosition becomes the index of the newest row's recording, or
                        // NO_POSITION (-1) when it is not in the list.
                        val lastItem = adapterItems[adapterItems.size - 1]
                        var position = RecyclerView.NO_POSITION
                        for ((index, rec) in updatedList.withIndex()) {
                            if (lastItem.path.equals(rec.name.removeSuffix(".aac"), ignoreCase = true)) {
                                position = index
                                break
                            }
                        }
                        adapter.highlightedPosition = position
                    }
                    // The adapter takes this list object itself. When checkData's recordings field
                    // is passed in, removals made through adapter.recordings (as moveToTrash does)
                    // change that field's list too.
                    adapter.recordings = updatedList
                    adapter.expanded = animation
                    adapter.notifyDataSetChanged()
                    adapter.notifyDataChanged()
                }

            }
        }
    /**
     * Calls setExpanded(true, true) on tp when the list is null or empty and does nothing for a
     * non-empty one; any Throwable is swallowed.
     */
    fun showRecordingsEmpty(listFiles: List<Recording>?){
        try {
            if (listFiles != null) {
                if (listFiles.isEmpty()) {
                    binding.tp.setExpanded(true, true)
                }
            } else {
                binding.tp.setExpanded(true, true)
            }
        }
        catch(e:Throwable){
        }
    }

    /**
     * Posted to the root view, so checkData runs on the main thread 50 ms later.
     */
    override fun onListChanged() {
        binding.root.postDelayed({
            checkData()
        },50)
    }

    /**
     * Each recording's row (matched by file name, ignoring case, as the other lookups here do) is
     * flagged as in the trash.
     */
    override fun onRecordingsMoved(recodings: ArrayList<Recording>) {
        recodings.forEach { recording ->
            Log.e("alfatage", "movetotrash:  am her00 ")
            val searchedname = recording.name.removeSuffix(".aac").trim()
            Log.e("alfatage", "movetotrash:  am her00$searchedname")
            val item = recordingItems?.lastOrNull { it.path.equals(searchedname, ignoreCase = true) }
            // A recording without a row is only logged; with a row, update(true, time) flags it as
            // trashed.
            if (item != null) {
                // The view model writes on its IO dispatcher, away from the main thread.
                dbViewModel.update(true, item.time)
            } else {
                Log.e("alfatage", "movetotrash:  am her03 ")
            }
        }
    }

    /** The category shown on a row was tapped: the dialog that renames and re-files it. */
    override fun onRecordingSelected(recording: Recording) {
        // Takes the first matching row, as the menu does, so the sheet shows that row's category.
        val item = recordingItems?.firstOrNull { it.path.equals(recording.name.removeSuffix(".aac"), ignoreCase = true) }
        showSaveDialog(item, recording, item?.bookmark ?: "None")
    }

    /** The list has no "current" recording to follow, so a new first row needs nothing here. */
    override fun onFirstRecordingChanged(recording: Recording) {
    }

    /** The app's Drive upload manager (App.prefs). */
    @JvmField
    val appLazy: Lazy<app.backup.UploadManager> = lazy { (requireActivity().application as com.elreza.timer.App).prefs }

    companion object {
        const val REQUEST_CODE_UNUSED = 0
        /** The marker the Java listeners read when they run (same value as REQUEST_CODE_UNUSED). */
        const val INITIAL_STATE = 0
    }

    /** Forgets the name the rename sheet was showing (what its cancel and save buttons do). */
    fun clearPendingName() {
        pendingName = ""
    }

    /** The menu or permission dialog on screen; [dialog] reads and writes it, the Java listeners use it directly. */
    @JvmField
    var menuDialog: Dialog? = null

    /** The host activity (getActivity()), null while detached; the multi-kind listeners call it. */
    fun h(): FragmentActivity? = activity

    /** The context (getContext()), null while detached. */
    fun j(): Context? = context

    /**
     * The menu's delete row answered "move to the bin" (SaveRecordingListCallback): as the
     * selection's delete does, the recordings leave the list, their rows are flagged as in the
     * trash and the list reloads.
     */
    fun moveToTrash(recordings: ArrayList<Recording>) {
        recordingsAdapter?.let { it.recordings.removeAll(recordings.toSet()); it.notifyDataSetChanged() }
        onRecordingsMoved(recordings)
        onListChanged()
    }

    /** The rename's lookups and rows (amplitudetable2), as a lazy value as the rename reads it. */
    val playerViewModel: Lazy<AudioViewModel> = viewModel()

    /** The rename's amplitude rows (amplitudetable). */
    val recordingsViewModel: Lazy<com.elreza.timer.MVVMDB.AmplitudeViewModel> = viewModel()

    /** The rename's categories (flagTable). */
    val titleViewModel: com.elreza.timer.MVVMDB.TagViewModel by viewModel()

    /** Reloads the list on the main thread (the rename calls it from background threads). */
    fun refreshRecordings() {
        // With no activity attached, nothing runs.
        activity?.runOnUiThread { checkData() }
    }

    /** Renames the menu's recording (the last row whose menu opened) in the media store; true when a row took it. */
    fun renameInMediaStore(newName: String): Boolean {
        val context = context ?: return false
        val recording = recordingsAdapter?.recordings?.getOrNull(lastSelectedPosition) ?: return false
        val uri = app.storage.FileOpsUtils.getFileUris(context, arrayListOf(formatters.AppHelpers.toFileItem(context, File(recording.path)))).firstOrNull() ?: return false
        val values = ContentValues()
        // The ext is removed once and added back, so with ext ".m4a", "Memo" and "Memo.m4a" both
        // give "Memo.m4a".
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, newName.removeSuffix(recording.ext) + recording.ext)
        return context.contentResolver.update(uri, values, null, null) > 0
    }

    /** After a media-store rename: the recording's rows take the new name and category, and the list reloads. */
    fun updateRenamedRecording(recording: Recording, newName: String, titleView: TextView?, item: AmplitudeRecord?) {
        val time = item?.time ?: return
        // The row path is lowercased and stripped of ".aac": "Memo" with ext ".aac" gives "memo",
        // while with ".m4a" it gives "memo.m4a".
        val rowPath = (newName.lowercase(Locale.getDefault()).removeSuffix(recording.ext) + recording.ext).removeSuffix(".aac")
        recordingsViewModel.value.renameRecording(time, rowPath, titleView?.text.toString().trim())
        playerViewModel.value.updateAudioName(time, rowPath, titleView?.text.toString().trim())
        refreshRecordings()
    }
}
