/*
 * Acts as a Boolean callback that deletes one recording through NetworkUtils and then dismisses
 * the fragment's menu dialog. True takes the deleteRecordingsAndRefresh path with a
 * SaveRecordingListCallback, and false takes deleteRecordings with an inline callback. Both casts
 * of the fragment's activity to MainActivity throw if the activity is null or of another type.
 */
package app.player

import com.elreza.timer.activities.MainActivity
import app.recording.NetworkUtils
import app.model.Recording
import com.elreza.timer.fragments.TestPlayerFragment

internal class PermissionResultHandler(private val fragment: TestPlayerFragment, private val audioFile: Recording) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
                    if (p1) {
                        NetworkUtils.deleteRecordingsAndRefresh(
                            fragment.activity as MainActivity,
                            arrayListOf(audioFile),
                            SaveRecordingListCallback(fragment, audioFile)
                        )
                        fragment.menuDialog?.dismiss()
                    } else {
                        NetworkUtils.deleteRecordings(
                            fragment.activity as MainActivity,
                            arrayListOf(audioFile),
                            // What DeleteAacRecordingCallback does (it and its delete task wait for the old
                            // list fragment's members): the recording's rows go and the list reloads.
                            { deleted -> if (deleted) { fragment.onRecordingsRemoved(arrayListOf(audioFile)); fragment.onListChanged() } }
                        )
                        fragment.menuDialog?.dismiss()
                    }

    }
}
