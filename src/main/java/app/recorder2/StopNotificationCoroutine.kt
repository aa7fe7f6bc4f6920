/*
 * Ends the active recording off the main thread by toggling pause, cancelling both timers and
 * setting both the recorder's and ConfigFlags' state to 1. It then runs FinishRecordingCoroutine
 * 400 ms later.
 */
package app.recorder2

import android.os.Handler
import android.os.Looper
import app.config.ConfigFlags
import com.elreza.timer.services.RecorderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StopNotificationCoroutine(
        private val recorder: RecorderService
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val isRecording = RecorderService.isStopped
            recorder.togglePause()
            recorder.recordTimer.cancel()
            recorder.amplitudeTimer.cancel()
            recorder.recordState = 1
            ConfigFlags.recordingState = 1
        }

        withContext(Dispatchers.IO) {
            // Finish the recording shortly after the recorder has stopped
            Handler(Looper.getMainLooper())
                    .postDelayed({
                        CoroutineScope(Dispatchers.IO).launch {
                            FinishRecordingCoroutine(recorder)()
                        }
                    }, 400)
        }
    }
}
