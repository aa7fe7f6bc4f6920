/*
 * Renames a recording from the player's rename sheet, or changes only its title, keeping the file,
 * the recordings and player view models and the title list in step. The lowercased new name plus
 * the recording's extension is looked up first. A hit is allowed only as a title-only edit of this
 * same recording, while a miss leads to checking the typed name and renaming the file. The file
 * rename goes either through renameInMediaStore under scoped storage, or through a legacy path
 * that may first ask the activity for access and otherwise moves the file via a temporary name.
 * Both rename paths report their outcome through a CompletableDeferred, and a final coroutine
 * waits on it before showing success, dismissing the dialog and refreshing the list.
 */
package app.player

import android.app.Dialog
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import ac.voicenote.voicerecorder.audio.R
import com.elreza.timer.activities.MainActivity
import app.flags.FlagEntry as TitleEntry
import drasatro.AmplitudeRecord
import java.io.File
import java.io.IOException
import java.nio.file.FileSystemException
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import com.elreza.timer.fragments.TestPlayerFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.Recording
import za.RenameFormatOption
import app.helpers.ActivityHelper
import app.storage.DirectoryUtils
import app.helpers.FileNameUtils
import app.storage.FileNameUtils2
import app.storage.FileOpsUtils
import app.config.ConfigFlags
import app.config.ConfigFlags as BackgroundExecutor
import formatters.AppHelpers

/**
 * fileName.element holds the requested name, and nameInput holds the raw typed text that is
 * checked against the allowed characters. recordingInfo supplies the current path, bookmark (the
 * old title) and time, which is the key passed to renameRecording and updateAudioName. titleView
 * holds the new title.
 */
suspend fun TestPlayerFragment.renameAudio(
    fileName: Ref.ObjectRef<String>,
    nameInput: EditText?,
    audioFile: Recording,
    recordingInfo: AmplitudeRecord?,
    titleView: TextView?,
    dialog:Dialog,
) {
    // Rows are keyed by the lower-cased file name the way the list matches them: the new name
    // with the recording's extension (none kept for ".aac"), e.g. "memo" for memo.m4a gives "memo.m4a".
    val rowPath = (fileName.element.lowercase(Locale.getDefault()).removeSuffix(audioFile.ext) + audioFile.ext).removeSuffix(".aac")

    val recordingsDbViewModel = playerViewModel.value
    // The Result separates a failed query, which ends the action here, from a successful query
    // that found no row, which comes back as null below.
    val recordingResult =
        recordingsDbViewModel.findAudioByRPath(rowPath)
    // a failed lookup ends the action without any message
    if (recordingResult.isFailure) {
        // Nothing is dismissed or shown, so the sheet stays as it was.
        return
    }
    // A null row means no recording uses this name yet, which leads to the real file rename in the
    // else branch.
    val recordingData = recordingResult.getOrNull()
    if (recordingData != null) {

        // A hit means the name is already in the database. Going on is allowed only when that name
        // is both the stored name and the current recording's own name, which makes this a
        // title-only edit. The names passed to renameRecording here are lowercased, so only the
        // input is lowercased before comparing.
        // Both sides drop the extension: the sheet offers the name with it ("memo.m4a"), and one
        // typed without it means the same file.
        if (nameInput?.text.toString().trim()
                .lowercase(Locale.getDefault()).removeSuffix(audioFile.ext) == recordingData.path.removeSuffix(audioFile.ext).trim()

            && nameInput?.text.toString().trim()
                .lowercase(Locale.getDefault()).removeSuffix(audioFile.ext) == recordingInfo?.path?.removeSuffix(audioFile.ext)?.trim()
        ) {

            // only a changed title (ignoring case) is saved
            if (titleView?.text?.toString()?.trim()
                    ?.equals(recordingInfo?.bookmark?.trim(), ignoreCase = true) != false
            ) {

                // This branch runs when the title equals the stored bookmark ignoring case, and
                // also when titleView or its text is null, because the safe-call chain then yields
                // null and null != false holds.
                activity?.let {
                    ActivityHelper.showMessage(
                        it,
                        R.string.file_name_already_save
                    )
                }

            } else {


                // Written inside dbOperationJob and read only after the join below, so the dismiss
                // decision sees the final value.
                var renameFailed = false
                val dbOperationJob: Job = lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val titles = titleViewModel
                        // The order is: remove the old title entry, rename the row in both view
                        // models, then insert the new title. The title list then holds the new
                        // title and not the old one.
                        titles.deleteTitle(TitleEntry(recordingInfo?.bookmark.toString(), 0))
                        val recordings = recordingsViewModel.value
                        val newName = rowPath
                        val newTitle = titleView?.text.toString().trim()
                        // If recordingInfo is null, the !! throws here and the catch below turns
                        // it into a failed rename.
                        recordings.renameRecording(recordingInfo?.time!!, newName, newTitle)
                        playerViewModel.value.updateAudioName(
                            recordingInfo?.time!!,
                            rowPath,
                            titleView?.text.toString().trim()
                        )
                        titleViewModel.insertTitle(TitleEntry(titleView?.text.toString().trim(), 0))
                    } catch (e: Exception) {
                        // on a failed update the error is shown and the sheet stays open
                        renameFailed = true
                        // This launch is a child of dbOperationJob, so the join below also waits
                        // for the error message to be posted.
                        launch(Dispatchers.Main) { (activity as? MainActivity)?.let { ActivityHelper.showError(it, e) } }
                    }
                }

                // Runs after the database job has finished, whether it succeeded or failed.
                lifecycleScope.launch(Dispatchers.IO) {
                    dbOperationJob.join()

                    // The sheet closes only when every database step succeeded, while
                    // refreshRecordings runs in both cases.
                    if (!renameFailed) dialog.dismiss()
                    refreshRecordings()

                }


            }

        } else {


            // The name is taken by another recording, or it does not match this recording's own
            // path, so nothing is changed.
            activity?.let {
                ActivityHelper.showMessage(
                    it,
                    R.string.file_name_already_save
                )
            }

        }

    } else {
        // An empty requested name skips all checks and shows text_not_allowed2 at the end.
        if (fileName.element.isNotEmpty()) {

            val inputText = nameInput?.text.toString()
            // Accepts one or more letters, digits, spaces and the listed punctuation only. For
            // example "memo 1" passes, while "memo/1" or an empty string fails.
            val pattern =
                Pattern.compile("^[\\p{L}\\p{N}_ .\\-@#\$,&+()!;~`'%=]+\$")

            Log.e("alfatage", "performAudiosourceAction22 03 $inputText: ")

            // The rename is refused when the typed text has a disallowed character, or when the
            // requested name equals what stripExtension returns for the current file name.
            if (!pattern.matcher(inputText).matches() || fileName.element == FileNameUtils.stripExtension(
                    audioFile.name,
                    ".oga"
                )
            ) {


                // An unchanged name is reported as rename_done rather than as an error; any other
                // refusal here is a character problem.
                if (nameInput?.text.toString() == FileNameUtils.stripExtension(
                        audioFile.name,
                        ".oga"
                    )
                ) {
                    activity?.let {
                        ActivityHelper.showMessage(
                            it,
                            R.string.rename_done
                        )
                    }

                } else {

                    activity?.let {
                        ActivityHelper.showMessage(
                            it,
                            R.string.text_not_allowed

                        )
                    }
                }
            } else {
                // Whether the file took the new name; the success message waits for it.
                val renamed = CompletableDeferred<Boolean>()
                // This job ends once BackgroundExecutor.execute returns, not when the rename
                // completes, so the outcome travels through renamed instead.
                val dbOperationJob2: Job = lifecycleScope.launch(Dispatchers.Main) {

                    // BackgroundExecutor is ConfigFlags under an alias; useScopedRename picks
                    // between the MediaStore path and the legacy file-system path.
                    BackgroundExecutor.execute {
                        if (BackgroundExecutor.useScopedRename()) {
                            // scoped storage: the rename runs first, the follow-up waits for it
                            var isRenamed = true
                            // isRenamed starts as true but is read only after renameJob is joined,
                            // so it always holds renameInMediaStore's result when checked.
                            val renameJob = lifecycleScope.launch(Dispatchers.Main) {
                                isRenamed = renameInMediaStore(fileName.element)
                            }
                            lifecycleScope.launch(Dispatchers.Main) {
                                renameJob.join()
                                if (isRenamed) {
                                    // The recording is updated only after a successful MediaStore
                                    // rename, and the deferred is completed in both cases.
                                    updateRenamedRecording(audioFile, fileName.element, titleView, recordingInfo)
                                }
                                renamed.complete(isRenamed)
                            }
                        } else {
                            // Example: requested "Memo" for "take1.m4a", if getExtension gives
                            // "m4a", yields newFileName "memo.m4a" in the same parent folder.
                            val newName = fileName.element.lowercase(Locale.getDefault())
                            val oldExtension = FileNameUtils2.getExtension(audioFile.name)
                            Log.e("oldExtension", "updateLegacyFilename01 $oldExtension: ")
                            // Removing the suffix first keeps a typed "memo.m4a" from becoming
                            // "memo.m4a.m4a".
                            val newFileName = newName.removeSuffix(".$oldExtension") + "." + oldExtension
                            val oldPath = audioFile.path
                            val newPath = File(FileNameUtils2.getParentPath(oldPath), newFileName).absolutePath
                            val mainActivity = activity as MainActivity
                            // Every legacy access route ends in this callback, and its second
                            // argument is ignored. On success it repeats the database steps of the
                            // title-only edit, but an error here is only logged. The deferred is
                            // completed with the success flag in every case, which releases the
                            // final coroutine.
                            val onRenamed: (Boolean, RenameFormatOption) -> Unit = { success, _ ->
                                if (success) {
                                    // The rows take the new name once the file has it.
                                    try {
                                        val titles = titleViewModel
                                        titles.deleteTitle(TitleEntry(recordingInfo?.bookmark.toString(), 0))
                                        val recordings = recordingsViewModel.value
                                        val renamedTo = rowPath
                                        val newTitle = titleView?.text.toString().trim()
                                        recordings.renameRecording(recordingInfo?.time!!, renamedTo, newTitle)
                                        playerViewModel.value.updateAudioName(
                                            recordingInfo?.time!!,
                                            rowPath,
                                            titleView?.text.toString().trim()
                                        )
                                        titleViewModel.insertTitle(TitleEntry(titleView?.text.toString().trim(), 0))
                                    } catch (e: Exception) {
                                        Log.e("", "performAudiosourceAction $e: ")
                                    }
                                    // This refresh runs only on success, and the final coroutine
                                    // refreshes the list once more.
                                    refreshRecordings()
                                }
                                renamed.complete(success)
                            }

                            // Computed once and used by both the document-access check and the
                            // scoped-access check below.
                            val needsDocumentAccess = DirectoryUtils.needsDocumentAccess(mainActivity, oldPath)
                            // The checks run in a fixed order: restricted path, then document
                            // access, then scoped access on the new path, and only then a direct
                            // move. In the first three, the activity's granted flag is passed on
                            // as the success flag.
                            if (FileOpsUtils.isRestrictedPath(mainActivity, oldPath)) {
                                mainActivity.handleRestrictedPathAccess(oldPath) { granted ->
                                    onRenamed(granted, RenameFormatOption.NONE)
                                }
                            } else if (needsDocumentAccess && (!DirectoryUtils.hasStoredAccess(mainActivity)
                                        || File(oldPath).isDirectory
                                        || !FileOpsUtils.hasTreeAccess(mainActivity, oldPath))
                            ) {
                                // Document access is asked for when it is needed and either no
                                // access is stored, the path is a directory, or the tree does not
                                // cover it.
                                mainActivity.handleDocumentAccess(oldPath) { granted ->
                                    onRenamed(granted, RenameFormatOption.NONE)
                                }
                            } else if (!needsDocumentAccess && FileOpsUtils.needsScopedAccess(mainActivity, newPath)) {
                                // Only reached when document access is not needed; the check uses
                                // newPath rather than oldPath.
                                mainActivity.handleScopedAccess(newPath) { granted ->
                                    onRenamed(granted, RenameFormatOption.NONE)
                                }
                            } else {
                                val oldFile = File(oldPath)
                                val newFile = File(newPath)
                                // A failure to create the temporary file is handled inside the
                                // catch, which always leads to onRenamed, either directly or
                                // through requestWriteAccess. It yields null, so the move below is
                                // skipped.
                                val tempFile = try {
                                    FileNameUtils.getTemporaryFile(mainActivity, oldFile)
                                } catch (e: Exception) {
                                    // Under scoped storage, a FileSystemException leads to a
                                    // request for write access on the old file.
                                    if (ConfigFlags.isScopedStorage() && e is FileSystemException) {
                                        val fileUris = FileOpsUtils.getFileUris(
                                            mainActivity,
                                            arrayListOf(AppHelpers.toFileItem(mainActivity, File(oldPath)))
                                        )
                                        mainActivity.requestWriteAccess(fileUris) { granted ->
                                            onRenamed(granted, RenameFormatOption.NONE)
                                        }
                                    } else {
                                        // The error is shown in every case except an IOException
                                        // on a protected directory; the rename is still reported
                                        // as failed.
                                        if (!(e is IOException && File(oldPath).isDirectory
                                                    && DirectoryUtils.isProtectedDirectory(mainActivity, oldPath))
                                        ) {
                                            ActivityHelper.showError(mainActivity, e)
                                        }
                                        onRenamed(false, RenameFormatOption.NONE)
                                    }
                                    null
                                }

                                if (tempFile != null) {
                                    // the file is moved through a temporary name to the new one
                                    val oldRenamed = oldFile.renameTo(tempFile)
                                    // This step is tried even when the first rename failed, and
                                    // the cleanup below undoes whichever step took effect.
                                    val tempRenamed = tempFile.renameTo(newFile)
                                    if (oldRenamed && tempRenamed) {
                                        // A directory rescan runs for a renamed folder, while a
                                        // plain file has only its new path rescanned.
                                        if (newFile.isDirectory) {
                                            FileOpsUtils.updateMediaStorePath(mainActivity, oldPath, newPath)
                                            FileNameUtils.rescanDirectory(mainActivity, newPath) {
                                                onRenamed(true, RenameFormatOption.NONE)
                                            }
                                        } else {
                                            // The modification time is reset to now unless the
                                            // keepLastModified setting is on.
                                            if (!ActivityHelper.getSettings(mainActivity).keepLastModified()) {
                                                newFile.setLastModified(System.currentTimeMillis())
                                            }
                                            // The MediaStore path is updated before the rescan,
                                            // and onRenamed waits for the rescan callback.
                                            FileOpsUtils.updateMediaStorePath(mainActivity, oldPath, newPath)
                                            FileNameUtils.rescanPaths(mainActivity, arrayListOf(newPath)) {
                                                onRenamed(true, RenameFormatOption.NONE)
                                            }
                                        }
                                    } else {
                                        // If either step failed, the original is moved back from
                                        // the temporary name and a target made by this rename is
                                        // removed. On scoped storage, write access is
                                        // then asked for instead of failing outright.
                                        if (oldRenamed) tempFile.renameTo(oldFile) else tempFile.delete()
                                        // newFile is deleted only when this rename created it, so
                                        // a file that existed before under that name is left
                                        // alone.
                                        if (tempRenamed) newFile.delete()
                                        // Under scoped storage, write access on the original is
                                        // requested, and the grant result becomes the success
                                        // flag.
                                        if (ConfigFlags.isScopedStorage()) {
                                            val fileUris = FileOpsUtils.getFileUris(
                                                mainActivity,
                                                arrayListOf(AppHelpers.toFileItem(mainActivity, File(oldPath)))
                                            )
                                            mainActivity.requestWriteAccess(fileUris) { granted ->
                                                onRenamed(granted, RenameFormatOption.NONE)
                                            }
                                        } else {
                                            onRenamed(false, RenameFormatOption.NONE)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The success message appears once dbOperationJob2 finishes, and only if
                // the file rename succeeded.
                lifecycleScope.launch(Dispatchers.Main) {
                    // The join lets execute hand off the work first, and await then suspends until
                    // the deferred is completed by one of the paths above.
                    dbOperationJob2.join()
                    // A false result ends here without a message, and the sheet stays open so the
                    // name can be edited again.
                    if (!renamed.await()) return@launch
                    activity?.let {
                        ActivityHelper.showMessage(
                            it,
                            R.string.rename_sucecufly
                        )
                    }

                    // The sheet closes after the success message, and the list is refreshed once
                    // more.
                    dialog.dismiss()
                    refreshRecordings()

                }


            }

        } else {

            // Shown only when the requested name is empty.
            activity?.let{
                ActivityHelper.showMessage(
                    it,
                    R.string.text_not_allowed2

                )
            }
        }
    }


}
