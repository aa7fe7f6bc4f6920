package app.recorder

import android.content.Intent
import android.media.MediaRecorder
import com.elreza.timer.services.RecorderService

/** When the recorder reaches its maximum duration it has stopped writing: the service stops and saves. */
class InfoListener(private val wrapper: MediaRecorderWrapper) : MediaRecorder.OnInfoListener {
    override fun onInfo(mr: MediaRecorder?, what: Int, extra: Int) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            val context = wrapper.context
            context.startService(Intent(context, RecorderService::class.java).setAction("ask_stop"))
        }
    }
}
