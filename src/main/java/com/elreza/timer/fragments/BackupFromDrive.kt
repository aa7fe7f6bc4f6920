/*
 * Loads backup info from flowDispatcher, passes it to DriveActivity.uploadBackup, then shows the
 * backup toast only if the fragment still has an activity.
 */
package com.elreza.timer.fragments

import ac.voicenote.voicerecorder.audio.R
import com.elreza.timer.activities.overloads.DriveActivity
import extensions.ContextExtensions

internal suspend fun TestPlayerFragment.backupFromDrive() {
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
