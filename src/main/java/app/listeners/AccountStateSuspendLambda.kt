/*
 * Signs DriveActivity's backup state out, passing false, then triggers the activity's back
 * navigation.
 */
package app.listeners

import com.elreza.timer.activities.overloads.DriveActivity

class AccountStateSuspendLambda(private val activity: DriveActivity) {

    suspend operator fun invoke() {
        activity.backupState.signOut(activity.applicationContext,false)
        activity.onBackPressed()
    }
}
