package recorder

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import app.config.ConfigFlags
import app.recorder.Recorder
import com.elreza.timer.services.RecorderService
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.math.abs

/**
 * Recorder for the second format setting: raw 16-bit PCM from AudioRecord at the chosen sample rate
 * and channels, written as it comes to the output file.
 */
class AltFormatRecorder(service: RecorderService) : Recorder {
    private val sampleRate = ConfigFlags.sampleRate
    private val channelConfig = ConfigFlags.channelConfig
    private val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT)
        .coerceAtLeast(4096)
    private var output: OutputStream? = null
    private var audioRecord: AudioRecord? = null
    private var thread: Thread? = null

    @Volatile
    private var paused = false

    @Volatile
    private var running = false

    @Volatile
    private var maxAmplitude = 0

    override fun setOutputPath(path: String) {
        output = FileOutputStream(path)
    }

    override fun setOutputDescriptor(descriptor: FileDescriptor) {
        output = FileOutputStream(descriptor)
    }

    @SuppressLint("MissingPermission")
    override fun prepare() {
        audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
    }

    override fun start() {
        val record = audioRecord ?: return
        record.startRecording()
        running = true
        thread = Thread {
            val buffer = ShortArray(bufferSize / 2)
            val bytes = ByteArray(buffer.size * 2)
            while (running) {
                val read = record.read(buffer, 0, buffer.size)
                if (read <= 0 || paused) continue
                var peak = 0
                for (i in 0 until read) {
                    val s = buffer[i].toInt()
                    peak = maxOf(peak, abs(s))
                    bytes[2 * i] = (s and 0xff).toByte()
                    bytes[2 * i + 1] = (s shr 8 and 0xff).toByte()
                }
                maxAmplitude = maxOf(maxAmplitude, peak)
                output?.write(bytes, 0, read * 2)
            }
        }.also { it.start() }
    }

    override fun pause() {
        paused = true
    }

    override fun resume() {
        paused = false
    }

    override fun stop() {
        running = false
        thread?.join(1000)
        audioRecord?.stop()
        output?.close()
    }

    override fun release() {
        audioRecord?.release()
        audioRecord = null
    }

    /** The peak since the previous call, as MediaRecorder.getMaxAmplitude gives it. */
    override fun getAmplitude(): Int {
        val peak = maxAmplitude
        maxAmplitude = 0
        return peak
    }
}
