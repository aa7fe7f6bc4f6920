/*
 * Tracks, process-wide, when an interstitial was last shown and compares the elapsed time with a
 * Remote Config delay in seconds.
 */
package extra.blue.line.adsmanager

import androidx.annotation.Keep
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import logging.DebugLogger
import java.util.Calendar

@Keep
object InterDelayTimer {
    /**
     * Starts at 0, so the first check compares against the epoch and passes.
     */
    var lastShowTimeInMillis = 0L
    const val INTERSTITIAL_DELAY_TIME = "show_delay_timer_time"

    // True once the remotely configured delay (in seconds) has passed since the last recorded show.
    fun isDelaySpent(shouldUpdate: Boolean? = null): Boolean {
        val currentTimeMillis = Calendar.getInstance().timeInMillis
        // Integer division truncates, so 4999 ms counts as 4 seconds.
        val diff = (currentTimeMillis - lastShowTimeInMillis) / 1000
        DebugLogger.d(
            "lastShowTimeInMillis : $lastShowTimeInMillis " +
                    "current time : $currentTimeMillis " +
                    "diff : $diff "
        )
        // An unset key reads as 0, which lets every check pass.
        val delayTime = FirebaseRemoteConfig.getInstance().getLong(INTERSTITIAL_DELAY_TIME)
        return if (diff >= delayTime) {
            // Records the current time only when false is passed explicitly; null or true leave
            // it.
            if (shouldUpdate != null&& shouldUpdate==true.not()) {
                lastShowTimeInMillis = currentTimeMillis
            }
            true
        } else {
            false
        }
    }
}
