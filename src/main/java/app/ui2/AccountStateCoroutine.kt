/*
 * Signs the account out through the settings activity's account manager.
 */
package app.ui2

import com.elreza.timer.activities.SettingsActivity

suspend fun accountStateCoroutine(activity: SettingsActivity) {
    activity.accountManager.signOut(activity.applicationContext, false)
}
