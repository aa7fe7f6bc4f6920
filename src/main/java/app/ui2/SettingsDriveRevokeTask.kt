/*
 * Signs the settings activity's account manager out with the application context, then shows a
 * long toast saying Drive permissions were revoked.
 */
package app.ui2

import android.widget.Toast
import com.elreza.timer.activities.SettingsActivity

class SettingsDriveRevokeTask(
    private val activity: SettingsActivity
) {
    suspend fun run() {
        activity.accountManager.signOut(activity.applicationContext, false)
        Toast.makeText(activity, "Drive permissions were revoked", Toast.LENGTH_LONG).show()
    }
}
