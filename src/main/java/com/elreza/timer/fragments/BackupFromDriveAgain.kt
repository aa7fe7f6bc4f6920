/*
 * Uploads the result of flowDispatcher.loadBackupInfo through DriveActivity.uploadBackup, then
 * toasts R.string.backup only while the fragment still has an activity.
 */
package com.elreza.timer.fragments

import ac.voicenote.voicerecorder.audio.R
import com.elreza.timer.activities.overloads.DriveActivity
import extensions.ContextExtensions

internal suspend fun TestPlayerFragment.backupFromDriveAgain() {
    DriveActivity.uploadBackup(
            flowDispatcher.loadBackupInfo()
    )

    activity?.let {
        ContextExtensions.toast(
                it,
                R.string.backup
        )
    }
}
