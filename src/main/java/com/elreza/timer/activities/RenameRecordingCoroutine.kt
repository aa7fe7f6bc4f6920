/*
 * Saves a finished recording under the name typed into the save dialog, running as a suspend
 * function value that takes a CoroutineScope. It first looks up the lowercased name through the
 * note view model. When the name is free, it swaps the save dialog for a loading dialog and takes
 * one of two paths: copy the file into the recordings directory, or scan it and rename it inside
 * its own folder. Where a plain rename cannot be done, it asks the activity for storage access
 * through the callback factories at the end. Both paths write the same amplitude, audio, tag and
 * flag rows under one shared timestamp, may start a backup upload and clear the pending-recording
 * settings. Steps are chained with launch and join on activity.scope, and shared state lives on
 * the activity (filePath, isIdle, recordingState) and in the static RecorderService flags.
 */
package com.elreza.timer.activities

import app.ui2.MediaScanSuccessListener
import app.ui2.RecordingScanListener
import ac.voicenote.voicerecorder.audio.R
import app.amplitude.AmplitudeEntity
import app.amplitude.AudioModel
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import drasatro.AmplitudeRecord
import drasatro.AudioInfo
import com.elreza.timer.App
import com.elreza.timer.ShowInterAdActivity
import com.elreza.timer.services.RecorderService
import app.config.ConfigFlags
import extra.blue.line.adsmanager.InterDelayTimer
import app.flags.FlagEntry
import formatters.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import za.RenameFormatOption
import app.recording.NetworkUtils
import app.recording.SettingsStore
import app.tags.TagEntity
import app.tags.TagModel
import app.helpers.ActivityHelper
import app.storage.DirectoryUtils
import app.helpers.FileNameUtils
import app.storage.FileNameUtils2
import app.storage.FileOpsUtils
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.IOException
import java.nio.file.FileSystemException
import java.util.Locale

/**
 * Saves one recording, and invoke drives the whole save. text supplies the typed base name.
 * fileName is appended after a dot and so acts as the extension, for example "m4a". nameView's
 * text becomes the display name stored in the database rows and the flag entry. Most steps read or
 * reassign activity.filePath.
 */
class RenameRecordingCoroutine(
    private val activity: RecodingActivity,
    private val text: EditText?,
    private val fileName: String,
    private val nameView: TextView?,
) : suspend (CoroutineScope) -> Unit {
    companion object {
        /**
         * Log tag shared by every Log.e call in this class.
         */
        private const val TAG = "alfatage"
    }


    /**
     * Entry point, run once per save attempt. A non-null lookup result means the name is already
     * stored, so the save is refused straight away. Otherwise, on scoped storage, a file-system
     * check decides between saving and refusing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val noteViewModel = activity.noteViewModel.value
        // Lookup key: the trimmed typed text, a dot and fileName, lowercased in the default
        // locale, with a trailing ".aac" dropped. For example "  Memo " with "aac" gives "memo",
        // and "Memo" with "m4a" gives "memo.m4a". The rows written after a save build their key
        // the same way, except without the trim.
        val SELECTION_java = (text?.text.toString().trim() + "." + fileName).lowercase(Locale.getDefault()).removeSuffix(".aac")
        // findAudioByRPath returns a Result; onSuccess receives the stored audio, or null when no
        // record uses this key.
        noteViewModel.findAudioByRPath(SELECTION_java).onSuccess { audio ->
            if(audio == null) {
                // True means the save may go ahead. It stays true when scoped storage is off, and
                // the check below clears it only for a name already present on disk.
                var isFileNameAlreadyExist = true
                // Check whether the target file name is still free
                val job = activity.scope.launch(Dispatchers.Main) {
                    isFileNameAlreadyExist = if (ConfigFlags.isScopedStorage()) {
                        var folderPath = text?.text.toString() + "." + fileName
                        // The custom folder is used only when its name is non-empty and the option
                        // is enabled. Either way the check looks in the recording folder. For
                        // example, text "memo" with fileName "m4a" checks
                        // <recording folder>/memo.m4a; the recording's own name counts as free.
                        val check = if (SettingsStore.getConfig(
                                activity
                            ).customFolderName() != ""
                            && SettingsStore.isCustomFolderEnabled(activity)
                        ) {
                            // Path checked here: <parent of the recording folder>/<custom folder
                            // name>/<typed name>.<fileName>. The name counts as free when nothing
                            // exists at that path.
                            val fileFormat = folderPath
                            val docsPath =
                                File(SettingsStore.getConfig(activity).getRecordingFolder()).parentFile
                                    .toString()
                            val checkForPath =
                                "$docsPath${File.separator}${SettingsStore.getConfig(activity).customFolderName()}/$fileFormat"
                            !File(checkForPath).exists()
                        } else {
                            val fileFormat = folderPath
                            val docsPath =
                                File(SettingsStore.getConfig(activity).getRecordingFolder()).parentFile
                                    .toString()
                            // Path checked here: <parent of the recording
                            // folder>/Recordings/<typed name>.<fileName>.
                            val checkForPath =
                                "${docsPath}${File.separator}Recordings/$fileFormat"
                            !File(checkForPath).exists()
                        }
                        // The comparison uses the bare name, untrimmed and case-sensitive, so
                        // typing "Memo" does not match a current file named memo.m4a.
                        check || File(activity.filePath).name == folderPath
                    } else {
                        true
                    }
                }

                // Waits on the check job so the flag read below holds its final value; both
                // coroutines run on Main.
                activity.scope.launch(Dispatchers.Main) {
                    job.join()
                    Log.e(TAG, "performAudiosourceActionname: " + audio?.bookmark)
                    // Inside this branch audio is already null, so the outcome rests on the flag
                    // alone.
                    if (audio == null && isFileNameAlreadyExist) {
                        // The UI steps run first: the playback service starts, the save dialog
                        // closes and the loading dialog appears before any file work. The next
                        // coroutine joins job2 to keep that order.
                        val job2 = activity.scope.launch(Dispatchers.Main) {
                            activity.startPlaybackService()
                            activity.saveDialog?.dismiss()
                            activity.showLoadingDialog()

                        }
                        activity.scope.launch(Dispatchers.Main) {
                            job2.join()

                            // The copy path is taken when scoped storage is on and
                            // FileOpsUtils.isPathAccessible rejects the current file path.
                            // Otherwise the file is scanned and renamed where it is.
                            if (ConfigFlags.isScopedStorage() && !FileOpsUtils.isPathAccessible(
                                    activity,
                                    activity.filePath
                                )
                            ) {
                                Log.e(TAG, "performAudiosourceAction11: " + activity.filePath)
                                // copyToMediaStore navigates by itself through
                                // navigateToMainScreen, so no ad or finish step follows this
                                // branch.
                                activity.scope.launch(Dispatchers.IO) {
                                    copyToMediaStore()
                                }
                            } else {
                                RecorderService.isStopped = false
                                // MediaScannerConnection.scanFile only starts an asynchronous
                                // scan, so scanFileJob completes once the request is issued, not
                                // when MediaScanSuccessListener is called. The BooleanRef starts
                                // false and is shared with that listener.
                                val scanFileJob = activity.scope.launch(Dispatchers.IO) {
                                    val newFileLengthStatus = Ref.BooleanRef()
                                    MediaScannerConnection.scanFile(
                                        activity, arrayOf(activity.filePath),
                                        arrayOf((FileNameUtils2.getMimeType(activity.filePath))),
                                        MediaScanSuccessListener(newFileLengthStatus, activity)
                                    )
                                }
                                // The rename and the database writes wait until the scan request
                                // has been issued.
                                val saveRecordingJob = activity.scope.launch(Dispatchers.IO) {
                                    scanFileJob.join()
                                    moveRecordingFile()
                                }
                                // The ad or navigation step runs after moveRecordingFile returns,
                                // including its database writes, but not after any access request
                                // it handed to the activity.
                                activity.scope.launch(Dispatchers.Main) {
                                    saveRecordingJob.join()
                                    showAdThenFinish()
                                }
                            }

                        }
                    } else {
                        // Name already on disk: recording and paused states are cleared, the
                        // activity goes idle and a toast is shown, while the save dialog stays as
                        // it is.
                        activity.recorderViewModel.mutableRecording.value = false
                        activity.recorderViewModel.mutablePaused.value = false
                        activity.isIdle= true
                        ActivityHelper.showToast(activity, R.string.file_name_already_save)
                    }

                }
            }
            else{
                // Name already stored in the database: the same reset as above, plus the loading
                // dialog is dismissed when one exists.
                activity.isIdle= true
                activity.recorderViewModel.mutableRecording.value = false
                activity.recorderViewModel.mutablePaused.value = false
                activity.loadingDialog?.dismiss()
                ActivityHelper.showToast(activity, R.string.file_name_already_save)
            }
        }.onFailure {
            if(it is OutOfMemoryError){
            }
        }
    }


    /**
     * Copy path for scoped storage. It copies the recording into the recordings directory under
     * the typed name, scans the copy and points activity.filePath at it. Only when the copy is
     * verified does it write the database rows and possibly start a backup upload.
     */
    private suspend fun copyToMediaStore() {
        // The target name keeps the typed case and is not trimmed, unlike the lookup key: "Memo"
        // with "m4a" gives the file Memo.m4a, while the key is "memo.m4a".
        var folderPath = text?.text.toString() + "." + fileName
        // On success this launches RecordingStopTask on Main. On failure it dismisses the loading
        // dialog, marks the recorder running in state 1 and brings MainActivity forward with
        // "recodingsave" set. The same function is called directly below and also handed to
        // RecordingScanListener.
        val navigateToMainScreen: (isSuccess: Boolean) -> Unit = { isSuccess ->
            if (isSuccess) {
                activity.scope.launch(Dispatchers.Main, CoroutineStart.DEFAULT, RecordingStopTask(activity))
            } else {
                // The dialog is touched only while the activity is neither finishing nor
                // destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (activity.loadingDialog != null && activity.loadingDialog!!.isShowing) {
                        activity.loadingDialog?.dismiss()
                    }
                }
                RecorderService.isRunning = true
                activity.recordingState = 1
                RecorderService.isStopped = false
                val intent = Intent(activity, MainActivity::class.java)
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is reused
                // and receives the intent through onNewIntent, and the activities above it are
                // closed.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                intent.putExtra("recodingsave", true)
                activity.startActivity(intent)
            }
        }
        // The permission check only logs; the copy below runs either way.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) {
            Log.e(
                TAG,
                "addFileInNewMediaStore000      Write permission not granted"
            )
        }
        // The saved file as this save knows it: the service's status update may reset activity.filePath.
        var savedPath = activity.filePath
        // Set only after the copy is verified; it gates the database writes after the try block.
        var isCopyDone = false
        try {
            val sourceFile = File(activity.filePath)
            Log.e(TAG, "addFileInNewMediaStore01: " + activity.filePath)

            // The target directory comes from recordingsDirectory() and is created along with its
            // parents when missing.
            val targetDirectory = File(SettingsStore.getConfig(activity).recordingsDirectory())

            Log.e(TAG, "addFileInNewMediaStore00: " + targetDirectory)
            if (!targetDirectory.exists()) {
                targetDirectory.mkdirs()
            }
            val targetFile = File(targetDirectory, folderPath)
            var isFileCopied = false
            // Copy the file
            try {
                // copyTo is called without overwrite, so an existing file with the same name
                // throws. That case lands in the catch and leads to the failure navigation.
                sourceFile.copyTo(targetFile)
                Log.e(TAG, "File copied successfully")
                isFileCopied = true
            } catch (e: Exception) {
                Log.e(TAG, "addFileInNewMediaStore04 ${e.message}:")
            }
            // On a failed copy nothing more happens in this block and isCopyDone stays false, so
            // no rows are written.
            if (!isFileCopied)  navigateToMainScreen(false) else{
                // The scan of the copy runs asynchronously, and its listener receives
                // navigateToMainScreen.
                MediaScannerConnection.scanFile(
                    activity,
                    arrayOf(targetFile.absolutePath),
                    null,
                    RecordingScanListener(navigateToMainScreen)
                )
                // filePath and savedPath switch to the copy before the check below, so they point
                // at it whichever way the check goes.
                activity.filePath =targetFile.absolutePath
                savedPath = targetFile.absolutePath
                // The copy counts as done when it exists and has the same byte length as the
                // source, for example 48,000 bytes each.
                if ((targetFile.exists()) && (targetFile.length() == sourceFile.length())) {
                    isCopyDone = true
                    navigateToMainScreen(true)
                } else {
                    navigateToMainScreen(false)
                }
            }
        } catch (e: Exception) {
            // Any exception from the file steps above is logged and treated as a failed copy, so
            // isCopyDone stays false.
            Log.e(TAG, "Error: ${e.message}")
            navigateToMainScreen(false)
        }

        // Every row inserted below shares this one timestamp. These inserts run only when the
        // copy succeeded.
        if (!isCopyDone) return
        val currentTimeMillis = System.currentTimeMillis()
        // The inserts run on the IO dispatcher, and this function returns only after they
        // complete.
        withContext(Dispatchers.IO) {
            // Amplitude row keyed by the shared timestamp and the name key, carrying the current
            // SettingsStore.amplitudeList and the encoder settings from ConfigFlags.
            activity.mainViewModel.value.insertAmplitude(
                AmplitudeEntity(
                    currentTimeMillis, (text?.text.toString() + "." + fileName).lowercase(Locale.getDefault()).removeSuffix(".aac"),
                    nameView?.text.toString().trim(),
                    AudioModel(
                        SettingsStore.amplitudeList, nameView?.text.toString(), ConfigFlags.bitRate,
                        ConfigFlags.sampleRate, ConfigFlags.channelConfig,
                        ConfigFlags.format
                    )
                )
            )
            // Audio record on the note view model, built from the same key, display name and
            // encoder settings, but without the amplitude list.
            activity.noteViewModel.value.addAudio(
                AmplitudeRecord(
                    currentTimeMillis, (text?.text.toString() + "." + fileName).lowercase(Locale.getDefault()).removeSuffix(".aac"),
                    nameView?.text.toString().trim(),
                    AudioInfo(
                        nameView?.text.toString(), ConfigFlags.bitRate, ConfigFlags.sampleRate,
                        ConfigFlags.channelConfig,
                        ConfigFlags.format
                    )
                )
            )
            // Tag row holding the current SettingsStore.tagList under the shared timestamp.
            activity.timerViewModel.value.insert(
                    TagEntity(currentTimeMillis, TagModel(SettingsStore.tagList))
                )
            // Flag entry for the trimmed display name, with the value 1.
            activity.dbViewModel.insertTag(
                FlagEntry(nameView?.text.toString().trim(), 1)
            )
            // An upload happens only when adManager reports available, auto backup is on and
            // "back_up_mode" is 0. Network mode 0 additionally needs Wi-Fi; any other mode
            // uploads without checking.
            if (activity.adManager.isAvailable()
                && SettingsStore.getConfig(activity).isAutoBackupEnabled()
                && SettingsStore.getConfig(activity)
                    .prefs.getInt("back_up_mode", 0) == 0
            ) {
                if (SettingsStore.getConfig(activity).backupNetworkMode() == 0) {
                    if (NetworkUtils.isWifiConnected(activity)) {
                        // isCopyDone is true here, so savedPath is the copy's absolute path.
                        activity.appComponent.value?.upload(
                            listOf(
                                Pair(
                                    currentTimeMillis,
                                    savedPath
                                )
                            ), true
                        )
                    }
                } else {
                    activity.appComponent.value?.upload(
                        listOf(
                            Pair(
                                currentTimeMillis,
                                savedPath
                            )
                        ), true
                    )
                }
            }
            // The pending-recording flag and path are cleared only after all the rows above are
            // written.
            SettingsStore.getConfig(activity).setPendingRecording(false)
            SettingsStore.getConfig(activity).setPendingRecordingPath("")
        }
    }

    /**
     * Rename path. It renames the recording inside its current folder to the typed name, deferring
     * to the activity's access requests where a direct rename is not possible. It then writes the
     * database rows and may start a backup upload.
     */
    private suspend fun moveRecordingFile() {

        val SELECTION_java = text?.text.toString().lowercase(Locale.getDefault())
        val originalFile: String = activity.filePath
        val nameLow = fileName
        // The typed text is lowercased and any existing ".<fileName>" suffix is removed before the
        // extension is added, so "Memo" and "memo.m4a" with "m4a" both give "memo.m4a".
        val newFileWithName = SELECTION_java.removeSuffix("." + nameLow) + "." + nameLow
        // The new file stays in the original file's parent folder.
        val newFilePath = File(
            FileNameUtils2.getParentPath(originalFile),
            newFileWithName
        ).absolutePath
         // filePath points at the new path before the rename is attempted. It keeps that value if
         // the rename fails or is deferred; the backup upload below sends newFilePath itself.
         activity.filePath = newFilePath

        // The callback ignores both its arguments, so whenever it is called, on success or
        // failure, it scans newFilePath.
        val mediaScanCallback =   MediaScanCallback(activity, newFilePath, originalFile)

        // Every return@entry leaves only this block, so the database writes below run whether the
        // rename finished, failed or is waiting on an access request.
        run entry@{
            // Restricted path: the rename waits for the activity's access result, which
            // RenameAsyncAction handles.
            if (DirectoryUtils.isRestrictedPath(activity, originalFile)) {
                val mediaScanSuccessListener =
                    RenameAsyncAction(activity, originalFile, newFilePath, mediaScanCallback)
                activity.requestRestrictedAccess(originalFile, mediaScanSuccessListener)
                return@entry
            }
            // On a SAF path, the direct rename below is used only when media can be managed, the
            // original is a file and it sits on internal storage. Any other case asks for folder
            // access.
            if (FileOpsUtils.isSafPath(activity, originalFile)) {
                if ((!FileOpsUtils.canManageMedia(activity))
                    || File(originalFile).isDirectory
                    || !DirectoryUtils.isOnInternalStorage(activity, originalFile)) {
                    // Paths that are equal ignoring case, such as .../Memo.m4a and .../memo.m4a,
                    // leave nothing to rename, so no access is requested and no scan runs.
                    if (originalFile.equals(newFilePath, ignoreCase = true)) {
                        return@entry
                    }
                    activity.requestFolderAccess(
                        originalFile,
                        CopyFileResultHandler(activity, originalFile, newFilePath, mediaScanCallback)
                    )
                    return@entry
                }
            } else if (DirectoryUtils.needsDocumentAccess(activity, newFilePath)) {
                val renameFileAction = RenameFileAction(activity, originalFile, newFilePath, mediaScanCallback)
                activity.requestDocumentAccess(newFilePath, renameFileAction)
                return@entry
            }

            val logic = RenameFormatOption.NONE
            val source = File(originalFile)
            val dest = File(newFilePath)
            // Inside this block, return@run ends at the failure callback after it, while
            // return@entry skips that callback.
            run {
                // A null temporary file ends the attempt with no callback at all.
                val renamedFile =
                    try {
                        FileNameUtils.getTempRenameFile(activity, source)
                    } catch (e: Exception) {
                        // On scoped storage, a FileSystemException leads to a write-access request
                        // for the file's media-store entry, and RenameRecordingAction renames the
                        // file there.
                        if (ConfigFlags.isScopedStorage() && e is FileSystemException) {
                            val fileUris = DirectoryUtils.getMediaUris(
                                activity, arrayListOf(AppHelpers.toFileItem(activity, File(originalFile)))
                            )
                            val sdFilehandler = RenameRecordingAction(
                                activity, fileUris, mediaScanCallback, newFilePath
                            )
                            activity.requestWriteAccess(fileUris, sdFilehandler)
                            return@entry
                        } else if (!(e is IOException)
                            || !File(originalFile).isDirectory
                            || !FileOpsUtils.renameDirectoryWithSaf(activity, originalFile)
                        ) {
                            // Reached unless e is an IOException on a directory and
                            // renameDirectoryWithSaf succeeds. Because of short-circuiting, the
                            // SAF directory rename is tried only in that case.
                            ActivityHelper.showErrorToast(activity, e)
                        }
                        // Any exception not handed off above ends with the failure callback.
                        return@run
                    } ?: return@entry
                // The second rename is tried only when the first succeeded. On failure the
                // temporary file is moved back to the source; dest is left as it was.
                val renameResult = source.renameTo(renamedFile)
                if (!renameResult || !renamedFile.renameTo(dest)) {
                    if (renameResult) renamedFile.renameTo(source) else renamedFile.delete()

                    // Without scoped storage, a failed rename just reports failure. With it, write
                    // access is requested and FileSaveCallback retries the rename into dest.
                    if (!ConfigFlags.isScopedStorage()) {
                        return@run
                    }
                    val fileUris = DirectoryUtils.getMediaUris(
                        activity, arrayListOf(AppHelpers.toFileItem(activity, File(originalFile)))
                    )
                    activity.requestWriteAccess(
                        fileUris,
                        FileSaveCallback(fileUris, originalFile, activity, newFilePath, mediaScanCallback, dest)
                    )

                    return@entry
                }
                // A renamed directory gets its media-store paths updated and is rescanned, and
                // NameCheckAction reports success when the rescan finishes.
                if (dest.isDirectory) {
                    DirectoryUtils.updateMediaStorePath(activity, originalFile, newFilePath)
                    val nameCheckAction = NameCheckAction(activity, originalFile, newFilePath, mediaScanCallback)
                    FileNameUtils.rescanFolder(activity, newFilePath, nameCheckAction)
                    return@entry
                }
                // Unless keepLastModified() is set, the renamed file's modification time becomes
                // now; otherwise the rename keeps the old time.
                if (!ActivityHelper.baseConfig(activity).keepLastModified()) dest.setLastModified(System.currentTimeMillis())
                DirectoryUtils.updateMediaStorePath(activity, originalFile, newFilePath)

                // After the rescan, the success callback runs on the UI thread and newFilePath is
                // scanned once more.
                FileNameUtils.rescanPaths(activity, arrayListOf(newFilePath), { activity.runOnUiThread { mediaScanCallback(true, RenameFormatOption.NONE) }; FileNameUtils.scanFile(activity, newFilePath) })
                return@entry
            }
            // The rename could not be completed
            mediaScanCallback(false, logic)

        }
         // One timestamp is shared by all the rows below and by the upload. Unlike in
         // copyToMediaStore, these writes do not depend on the rename having succeeded.
         val currentTimeMillis = System.currentTimeMillis()
        withContext(Dispatchers.IO) {
            activity.mainViewModel.value.insertAmplitude(
                AmplitudeEntity(
                    currentTimeMillis,
                    (text?.text.toString() + "." + fileName).lowercase(Locale.getDefault()).removeSuffix(".aac"),
                    nameView?.text.toString().trim(),
                    AudioModel(
                        SettingsStore.amplitudeList,
                        nameView?.text.toString(),
                        ConfigFlags.bitRate,
                        ConfigFlags.sampleRate,
                        ConfigFlags.channelConfig,
                        ConfigFlags.format
                    )
                )
            )
            activity.noteViewModel.value.addAudio(
                AmplitudeRecord(
                    currentTimeMillis,
                    (text?.text.toString() + "." + fileName).lowercase(Locale.getDefault()).removeSuffix(".aac"),
                    nameView?.text.toString().trim(),
                    AudioInfo(
                        nameView?.text.toString(),
                        ConfigFlags.bitRate,
                        ConfigFlags.sampleRate,
                        ConfigFlags.channelConfig,
                        ConfigFlags.format
                    )
                )
            )
            activity.timerViewModel.value.insert(
                TagEntity(
                    currentTimeMillis,
                    TagModel(SettingsStore.tagList)
                )
            )
            activity.dbViewModel.insertTag(
                FlagEntry(
                    nameView?.text.toString().trim(),
                    1
                )
            )
            if (activity.adManager.isAvailable() && SettingsStore.getConfig(
                    activity
                ).isAutoBackupEnabled() && SettingsStore.getConfig(activity).prefs.getInt(
                    "back_up_mode",
                    0
                ) == 0
            ) {
                if (SettingsStore.getConfig(activity).backupNetworkMode() == 0) {
                    if (NetworkUtils.isWifiConnected(activity)) {

                        activity.appComponent.value?.upload(
                            listOf(
                                Pair(
                                    currentTimeMillis,
                                    newFilePath
                                )
                            ), true
                        )
                    }
                } else {
                    activity.appComponent.value?.upload(
                        listOf(
                            Pair(
                                currentTimeMillis,
                                newFilePath
                            )
                        ), true
                    )
                }
            }
            SettingsStore.getConfig(activity).setPendingRecording(false)
            SettingsStore.getConfig(activity).setPendingRecordingPath("")

        }
    }



    /**
     * Final step after an in-place save. When InterDelayTimer reports its delay spent and the App
     * holds a secondary interstitial pair, ShowInterAdActivity starts with "InterAdKey" set to 1.
     * Otherwise the recorder is marked running in state 1, the saved flag is set and MainActivity
     * is brought forward with "recodingsave" set to true. Only the second branch sets the saved
     * flag here.
     */
    private fun showAdThenFinish() {
        if (InterDelayTimer.isDelaySpent(false)
            && (activity.application as App).interAdPairSecondary !=null
        ) {
            val intent = Intent(activity, ShowInterAdActivity::class.java)
            intent.putExtra("InterAdKey", 1)
            activity.startActivity(intent)
        } else {
            RecorderService.isRunning = true
            ActivityHelper.baseConfig(activity).setRecordingSaved(true)
            activity.recordingState = 1
            val intent = Intent(activity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("recodingsave", true)
            activity.startActivity(intent)

        }
    }

    // The app/ui2 helpers this save hands its access results to, as the functions the calls
    // above name (their Java classes stay out of the build; the scan listeners are the
    // built app/ui2 classes). Each reports to the rename callback.

    /** Asks the media scanner to index the new path, whatever the rename's outcome. */
    private fun MediaScanCallback(activity: RecodingActivity, newPath: String, otherPath: String): (Boolean, RenameFormatOption) -> Unit = { _, _ ->
        Log.e(TAG, "addFileInNewMediaStore99: $newPath  $otherPath")
        MediaScannerConnection.scanFile(activity, arrayOf(newPath), null, RecordingScanListener(null))
    }

    /** Renames the file in place in the background and reports the outcome on the UI thread. */
    private fun renameInBackground(oldPath: String, newPath: String, callback: (Boolean, RenameFormatOption) -> Unit) {
        try {
            ConfigFlags.execute {
                val renamed = File(oldPath).renameTo(File(newPath))
                // Media-store paths are updated only after a successful rename, and the outcome is
                // always posted through runOnUiThread.
                if (renamed) DirectoryUtils.updateMediaStorePath(activity, oldPath, newPath)
                activity.runOnUiThread { callback(renamed, RenameFormatOption.NONE) }
            }
        } catch (e: Exception) {
            ActivityHelper.showErrorToast(activity, e)
            activity.runOnUiThread { callback(false, RenameFormatOption.NONE) }
        }
    }

    /** Access to a restricted path: granted renames in the background; refused reports a failure. */
    private fun RenameAsyncAction(activity: RecodingActivity, oldPath: String, newPath: String, callback: (Boolean, RenameFormatOption) -> Unit): (Boolean) -> Unit = { granted ->
        if (granted) renameInBackground(oldPath, newPath, callback)
        else activity.runOnUiThread { callback(false, RenameFormatOption.NONE) }
    }

    /** Access to the SD-card folder: granted moves the file in the background; refused does nothing. */
    private fun CopyFileResultHandler(activity: RecodingActivity, oldPath: String, newPath: String, callback: (Boolean, RenameFormatOption) -> Unit): (Boolean) -> Unit = { granted ->
        if (granted) renameInBackground(oldPath, newPath, callback)
    }

    /** Access to the document: granted renames the document in the background; refused does nothing. */
    private fun RenameFileAction(activity: RecodingActivity, oldPath: String, newPath: String, callback: (Boolean, RenameFormatOption) -> Unit): (Boolean) -> Unit = { granted ->
        if (granted) {
            val document = DirectoryUtils.getDocumentFile(activity, oldPath)
            // A missing document, or one whose file-or-directory kind differs from what File
            // reports for the old path, reports failure without renaming.
            if (document == null || File(oldPath).isDirectory != document.isDirectory) {
                activity.runOnUiThread { callback(false, RenameFormatOption.NONE) }
            } else {
                ConfigFlags.execute {
                    // The document is renamed to the last path segment only, for example
                    // "memo.m4a", so it stays in its current folder.
                    val renamed = document.renameTo(File(newPath).name)
                    activity.runOnUiThread { callback(renamed, RenameFormatOption.NONE) }
                }
            }
        }
    }

    /** Write access to the media-store items: granted gives the first one the new display name. */
    private fun RenameRecordingAction(activity: RecodingActivity, uris: List<android.net.Uri>, callback: (Boolean, RenameFormatOption) -> Unit, name: String): (Boolean) -> Unit = { granted ->
        var done = false
        if (granted) {
            // "_display_name" is the MediaStore display-name column. Only the first URI is
            // renamed, and an empty list makes first() throw, which is caught and reported as
            // failure.
            try {
                val values = android.content.ContentValues()
                values.put("_display_name", File(name).name)
                activity.contentResolver.update(uris.first(), values, null, null)
                done = true
            } catch (e: Exception) {
                Log.e(TAG, "RenameRecordingAction: ${e.message}")
            }
        }
        callback(done, RenameFormatOption.NONE)
    }

    /** Write access after a failed rename: granted retries it, keeping the time unless asked not to. */
    private fun FileSaveCallback(uris: List<android.net.Uri>, oldPath: String, activity: RecodingActivity, newPath: String, callback: (Boolean, RenameFormatOption) -> Unit, dest: File): (Boolean) -> Unit = { granted ->
        if (granted) {
            // Retries the same direct rename into dest that failed before; a refused access
            // reports nothing.
            if (File(oldPath).renameTo(dest)) {
                if (!ActivityHelper.baseConfig(activity).keepLastModified()) dest.setLastModified(System.currentTimeMillis())
                DirectoryUtils.updateMediaStorePath(activity, oldPath, newPath)
                // Success is reported on the UI thread after the rescan, while a second failure
                // reports directly on the current thread.
                FileNameUtils.rescanPaths(activity, arrayListOf(newPath)) { activity.runOnUiThread { callback(true, RenameFormatOption.NONE) } }
            } else {
                callback(false, RenameFormatOption.NONE)
            }
        }
    }

    /** After a renamed folder's rescan: reports success on the UI thread. */
    private fun NameCheckAction(activity: RecodingActivity, oldPath: String, newPath: String, callback: (Boolean, RenameFormatOption) -> Unit): () -> Unit = {
        activity.runOnUiThread { callback(true, RenameFormatOption.NONE) }
    }
}
