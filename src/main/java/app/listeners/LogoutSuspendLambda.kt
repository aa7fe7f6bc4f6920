/*
 * Signs DriveActivity's backup state out, passing true, without navigating away.
 */
package app.listeners

import com.elreza.timer.activities.overloads.DriveActivity

class LogoutSuspendLambda(private val activity: DriveActivity) {

    suspend operator fun invoke() {
        activity.backupState.signOut(activity.applicationContext,true)
    }
}
