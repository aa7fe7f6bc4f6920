/*
 * Reapplies a window insets setup every time the activity reaches the resumed state, picking a
 * helper by API level and calling e() then a() on it.
 */
package app.ui2

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class FullScreenSetupTask(
    private val activity: g.d_2
) {
    suspend fun run() {
        val lifecycle = activity.lifecycle
        val currentState = lifecycle.currentState
        val destroyedState = Lifecycle.State.DESTROYED
        if (currentState != destroyedState) {
            // The block restarts on each resume and is cancelled when the activity drops below
            // RESUMED, so run() suspends until the lifecycle is destroyed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val win = activity.window
                val decorView = activity.window.decorView
                val insetsHelper = n0.z_2(decorView)
                val insetsController = if (Build.VERSION.SDK_INT >= 30) {
                    n0.a1_2.d_2(win, insetsHelper)
                } else {
                    n0.a1_2.c_2(win, insetsHelper)
                }
                insetsController.e()
                insetsController.a()
            }
        }
    }
}
