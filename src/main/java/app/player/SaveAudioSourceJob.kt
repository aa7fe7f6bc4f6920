/*
 * After the given job completes, either applies a rename of a recording or shows a toast saying
 * the name is already saved, depending on mainAudioSource. A rename starts a media store title
 * update in its own IO coroutine, then writes the bookmark to the recording database, the path and
 * bookmark to the recordings view model, and swaps the old tag for the new name. The Ref holders
 * let the caller's values be read after the join.
 */
package app.player

import ac.voicenote.voicerecorder.audio.R
import android.util.Log
import android.widget.TextView
import app.flags.FlagEntry
import drasatro.AmplitudeRecord
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sa.showToast
import za.Recording

internal suspend fun SaveAudioSourceJob(scope: Job, mainAudioSource:Ref.BooleanRef, fragment: TestPlayerFragment, audioFile: Recording, audioSource: Ref.ObjectRef<String>, fileNameEditText: TextView?, mainAudioSelected: AmplitudeRecord?) {
    // Joining first means the Ref values are read only after that job has finished, so anything it
    // wrote to them is seen.
    scope.join()
    if (mainAudioSource.element) {
        val lowerCase = audioSource.element.toLowerCase()
        val trim = sc.k_2.E0(fileNameEditText?.getText().toString()).toString()
        // This coroutine is launched on fragment.scope and not awaited, so it can still be running
        // while the database writes below proceed.
        fragment.scope.launch(Dispatchers.IO) {
            UpdateMediaStoreTitleCoroutine(
                audioFile, lowerCase, fragment, trim)
        }
        // Any failure here, including a null view model or a null mainAudioSelected, is logged
        // and skips the remaining steps.
        try {
            (fragment.recordingDbViewModel.value)!!.updateBookmark(
                mainAudioSelected!!.time,
                audioSource.element.toLowerCase(),
                sc.k_2.E0(fileNameEditText?.text.toString()).toString()
            )
            fragment.recordingsViewModel!!.updateRpathAndBookmark(
                mainAudioSelected!!.time,
                audioSource.element.toLowerCase(),
                sc.k_2.E0(fileNameEditText?.text.toString()).toString()
            )
            // The old tag is removed only after the bookmark and path are written, and before the
            // new name is inserted.
            fragment.dbViewModel!!.deleteTag(FlagEntry(mainAudioSelected?.bookmark.toString(), 0)) //old bookmark
            fragment.dbViewModel!!.insertTag(
                FlagEntry(
                    sc.k_2.E0(fileNameEditText?.text.toString()).toString(), 0
                )
            )

        } catch (e: Exception) {
            Log.e("SaveAudioSourceJob", "Failed to rename recording", e)
        }
    } else {
        // No toast is shown when the fragment has no activity.
        fragment.activity?.let {
            showToast(
                it,
                R.string.file_name_already_save
            )
        }
    }
}
