package app.player

import com.elreza.timer.activities.MainActivity
import app.recording.NetworkUtils
import za.Recording

/**
 * A true result saves the recording and a false result deletes it. The activity cast throws if the
 * fragment is not attached to MainActivity.
 */
internal class PermissionResultHandler(private val fragment: TestPlayerFragment, private val audioFile: Recording) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
                    if (p1) {
                        NetworkUtils.saveRecordings(
                            fragment.activity as MainActivity,
                            b2.a_2.d(audioFile),
                            SaveRecordingListCallback(fragment, audioFile)
                        )
                        // The dialog is dismissed right after the call starts, without waiting for
                        // its callback.
                        fragment.menuDialog?.dismiss()
                    } else {
                        NetworkUtils.deleteRecordings(
                            fragment.activity as MainActivity,
                            b2.a_2.d(audioFile),
                            DeleteAacRecordingCallback(fragment, audioFile)
                        )
                        fragment.menuDialog?.dismiss()
                    }

    }
}
