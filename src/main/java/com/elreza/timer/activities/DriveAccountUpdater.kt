/*
 * Fills the settings screen's backup card from a Google sign-in account. With an account it shows
 * the email, name, avatar and, when usage is above zero, the Drive space row. Without one it shows
 * the backup prompt and resets the shared Drive quota. Both branches refresh the last-backup label
 * through the activity.
 */
package com.elreza.timer.activities

import ac.voicenote.voicerecorder.audio.R
import android.view.View.GONE
import android.view.View.VISIBLE
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.elreza.timer.activities.overloads.DriveActivity
import drive.DriveQuota

class DriveAccountUpdater(
    private val activity: SettingsActivity

) {

    /**
     * Показывает данные аккаунта Google и занятое место на Drive,
     * а без аккаунта — приглашение включить резервное копирование.
     */
    suspend operator fun invoke(
        account: GoogleSignInAccount?
    ) {
        if (account != null) {

            // A null email or display name falls back to a fixed N/A text instead of a string
            // resource.
            activity.binding.emailText.setText(account.email ?: "Email: N/A")
            activity.binding.nameText.setText(account.displayName ?: "Name: N/A")

            val backupAccId = activity.binding.backupIcon
            Glide.with(backupAccId).load(account.photoUrl)
                .k().t(e3.k_2(), true)
                .d(x2.l_2.a)
                .into(backupAccId);

            activity.updateLastBackupLabel()

            // Usage comes from the static DriveActivity.defaultStorage, so it shows whatever quota
            // was last stored there; zero bytes hides the row.
            val usedSpace = DriveQuota.format(DriveActivity.defaultStorage.usedBytes)

            if (DriveActivity.defaultStorage.usedBytes > 0) {
                activity.binding.drvie.visibility = VISIBLE
                val text = activity.getString(R.string.used_space)+ " : "+ usedSpace
                activity.binding.usedSpaceText.setText(text)
            } else activity.binding.drvie.visibility = GONE

        } else {
            activity.binding.backupIcon.setImageResource(R.drawable.drive_place_holder)
            activity.binding.emailText.setText(activity.getString(R.string.back_up_to_google_drive))
            activity.binding.nameText.setText(activity.getString(R.string.tap_to_turn_on_backup))
            activity.updateLastBackupLabel()
            activity.binding.drvie.visibility = GONE
            // Resetting the shared quota to EMPTY means later readers of defaultStorage see no
            // usage while no account is present.
            DriveActivity.defaultStorage = DriveQuota.EMPTY

        }
    }

}
