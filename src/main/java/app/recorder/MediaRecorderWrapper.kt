/*
 * Adapts one MediaRecorder to the Recorder interface and configures it fully when it is built. The
 * settings are microphone input, an output format picked by maker and model when ConfigFlags is
 * enabled, AAC at 128 kbps and 48 kHz, a nine-hour cap and info events routed to InfoListener.
 * Callers then set an output path or descriptor and call prepare, start, pause or resume, stop and
 * release, which is the order MediaRecorder requires. stop does its work on an IO thread and keeps
 * the job, and release waits for that job before releasing on IO.
 */
package app.recorder

import android.content.Context
import android.media.MediaRecorder
import android.util.Log
import app.recording.SettingsStore
import com.elreza.timer.services.RecorderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.config.ConfigFlags
import java.io.FileDescriptor

class MediaRecorderWrapper(service: RecorderService) :
    Recorder {
    val context: Context = service
    private var stopJob: Job? = null
    /**
     * The setters follow MediaRecorder's required order: the source comes first, then the output
     * format, then the encoder and rates.
     */
    val recorder: MediaRecorder? = MediaRecorder().apply {
        setAudioSource(MediaRecorder.AudioSource.MIC)

        SettingsStore.from(context)
        setOutputFormat(run {

            val phoneCompanyName = android.os.Build.MANUFACTURER.lowercase()

            // The format only depends on the device when ConfigFlags.isEnabled(); otherwise
            // both branches give AAC_ADTS.
            if (ConfigFlags.isEnabled()) {

                val isFirstRedmiModel = android.os.Build.BRAND?.equals("redmi", ignoreCase = true) == true &&
                        android.os.Build.MODEL.equals("23028RNCAG", ignoreCase = true)
                val isSecondRedmiModel = android.os.Build.BRAND?.equals("redmi", ignoreCase = true) == true &&
                        android.os.Build.MODEL.equals("22120RN86G", ignoreCase = true)

                Log.e(
                    "audiotag",
                    "getOutputFormat: $phoneCompanyName-------$isSecondRedmiModel-----${android.os.Build.MODEL.lowercase()}"
                )
                // Xiaomi devices record MPEG-2 TS, except the two Redmi models above
                when {
                    // A Xiaomi device gets MPEG_2_TS unless its brand is Redmi and its model
                    // matches one of the two above; those two models, and every other maker, get
                    // AAC_ADTS.
                    phoneCompanyName == "xiaomi" && !isFirstRedmiModel && !isSecondRedmiModel -> {
                        MediaRecorder.OutputFormat.MPEG_2_TS

                    }

                    else -> {
                        MediaRecorder.OutputFormat.AAC_ADTS


                    }
                }

            } else {
                Log.e("audiotag", "getOutputFormat: $phoneCompanyName")
                when {
                    phoneCompanyName == "xiaomi" -> {

                        MediaRecorder.OutputFormat.AAC_ADTS
                    }

                    else -> {
                        MediaRecorder.OutputFormat.AAC_ADTS
                    }
                }
            }
        })

        SettingsStore.from(context)
        setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        // 128000 bits per second is 128 kbps, and the rate does not come from SettingsStore.
        setAudioEncodingBitRate(128000)
        setAudioSamplingRate(48000)
        // 9 × 60 × 60 × 1000 = 32,400,000 ms, which is nine hours; when the cap is reached,
        // MediaRecorder reports it through InfoListener.
        setMaxDuration(9 * 60 * 60 * 1000)
        setOnInfoListener(InfoListener(this@MediaRecorderWrapper))
    }

    override fun prepare() {
        recorder?.prepare()
    }

    override fun release() {
        // The current stop job is read before launching, so release waits only for a stop issued
        // before this call.
        val pendingStop = stopJob
        CoroutineScope(Dispatchers.IO).launch {
            pendingStop?.join()
            try {
                // Any exception from release is caught and ignored, and the coroutine ends
                // quietly.
                recorder?.run {
                    release()
                }
            } catch (e: Exception) {
            } finally {
            }
        }
    }

    override fun setOutputDescriptor(descriptor: FileDescriptor) {
        recorder?.setOutputFile((descriptor))
    }

    override fun getAmplitude(): Int {
        // maxAmplitude gives the peak since the previous read, and 0 is returned when there is no
        // recorder.
        return recorder?.maxAmplitude ?: 0
    }

    override fun resume() {

        // Resume runs on the calling thread, like pause().
        recorder?.resume()
    }

    override fun setOutputPath(path: String) {
        recorder?.setOutputFile(path)
    }

    override fun pause() {
        // MediaRecorder pause and resume need API 24 or later.
        recorder?.pause()
    }

    override fun start() {
        recorder?.start()
    }

    override fun stop() {

        // stop returns at once, and each call replaces stopJob, so release waits only on the
        // latest stop.
        stopJob = CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                try {
                    // stop can throw, for example when it is called right after start with no
                    // data, and that exception is ignored here.
                    recorder?.stop()

                } catch (e: Exception) {
                }
            }

        }
    }
}
