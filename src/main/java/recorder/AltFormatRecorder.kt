/*
 * The caller sets an output, then calls prepare, start, pause and resume as needed, stop and
 * release. start runs a background thread that reads blocks from AudioRecord until running is
 * cleared. Each block is either split into channels and passed through the encoder, or written raw
 * while its byte count is kept for the WAV header. The volatile flags are written on the caller's
 * thread and read on the recording thread. stop joins that thread before it finishes the file.
 */
package recorder

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import app.config.ConfigFlags
import app.recorder.Recorder
import com.elreza.timer.services.RecorderService
import de.sciss.jump3r.mp3.BitStream
import de.sciss.jump3r.mp3.GainAnalysis
import de.sciss.jump3r.mp3.ID3Tag
import de.sciss.jump3r.mp3.Lame
import de.sciss.jump3r.mp3.LameGlobalFlags
import de.sciss.jump3r.mp3.Presets
import de.sciss.jump3r.mp3.Quantize
import de.sciss.jump3r.mp3.QuantizePVT
import de.sciss.jump3r.mp3.Reservoir
import de.sciss.jump3r.mp3.Takehiro
import de.sciss.jump3r.mp3.VBRTag
import de.sciss.jump3r.mp3.Version
import de.sciss.jump3r.mpg.Common
import de.sciss.jump3r.mpg.Interface
import de.sciss.jump3r.mpg.MPGLib
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs

/**
 * Recorder for the formats the settings offer besides M4A: 16-bit PCM from AudioRecord at the chosen sample rate
 * and channels, either encoded to MP3 at the chosen bit rate (ConfigFlags.format "mp3"; jump3r, a Java port of
 * LAME) or kept as PCM in a WAV file ("wav"), whose header gets its sizes when the recording stops.
 */
class AltFormatRecorder(service: RecorderService) : Recorder {
    /**
     * Settings are read once, when the recorder is built, so a later change applies only to the
     * next recorder.
     */
    private val sampleRate = ConfigFlags.sampleRate
    private val channelConfig = ConfigFlags.channelConfig
    /**
     * Any channel configuration other than CHANNEL_IN_STEREO is treated as one channel.
     */
    private val channels = if (channelConfig == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
    private val mp3 = ConfigFlags.format == "mp3"
    /**
     * getMinBufferSize gives a negative error code for an unsupported rate or configuration.
     * coerceAtLeast turns that into 4096 bytes, and it also raises smaller minimums to 4096.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT)
        .coerceAtLeast(4096)
    private var output: FileOutputStream? = null
    private var audioRecord: AudioRecord? = null
    private var thread: Thread? = null
    private val lame = Lame()
    private var lameFlags: LameGlobalFlags? = null
    private var mp3Buffer = ByteArray(0)
    /**
     * Bytes of PCM written after the header. The recording thread writes it, and stop reads it
     * only after join.
     */
    private var pcmBytes = 0L

    /**
     * All three flags are volatile because the caller's thread and the recording thread both touch
     * them.
     */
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
        if (mp3) {
            lameFlags = initEncoder()
            // bufferSize is in bytes, and each block holds bufferSize / 2 samples, so the margin
            // is generous. For 4096, the buffer is 4096 + 1024 + 7200 = 12320 bytes.
            mp3Buffer = ByteArray(bufferSize + bufferSize / 4 + 7200)
        } else {
            // An early 44-byte header with zero sizes makes the samples start at offset 44. stop
            // rewrites this header in place.
            output?.write(wavHeader(0))
        }
    }

    /** The LAME modules wired together as the library's own encoder does, then a CBR stream at the chosen rates. */
    private fun initEncoder(): LameGlobalFlags {
        val gainAnalysis = GainAnalysis()
        val bitStream = BitStream()
        val presets = Presets()
        val quantizePvt = QuantizePVT()
        val quantize = Quantize()
        val vbrTag = VBRTag()
        val version = Version()
        val id3Tag = ID3Tag()
        val reservoir = Reservoir()
        val takehiro = Takehiro()
        val mpgLib = MPGLib()
        val common = Common()
        val decoderInterface = Interface()
        lame.setModules(gainAnalysis, bitStream, presets, quantizePvt, quantize, vbrTag, version, id3Tag, mpgLib)
        bitStream.setModules(gainAnalysis, mpgLib, version, vbrTag)
        id3Tag.setModules(bitStream, version)
        presets.setModules(lame)
        quantize.setModules(bitStream, reservoir, quantizePvt, takehiro)
        quantizePvt.setModules(takehiro, reservoir, lame.enc.psy)
        reservoir.setModules(bitStream)
        takehiro.setModules(quantizePvt)
        vbrTag.setModules(lame, bitStream, version)
        mpgLib.setModules(decoderInterface, common)
        decoderInterface.setModules(vbrTag, common)
        // lame_init gives the defaults, and the fields set below must come before
        // lame_init_params, which fixes them.
        val flags = lame.lame_init()
        flags.in_samplerate = sampleRate
        flags.num_channels = channels
        // ConfigFlags.bitRate is divided by 1000 to give brate. For example, 128000 becomes 128.
        flags.brate = ConfigFlags.bitRate / 1000
        // The stream is written as it comes, so no tag frame is left to fill in afterwards.
        flags.bWriteVbrTag = false
        flags.write_id3tag_automatic = false
        // A negative result means the settings were refused. check then throws
        // IllegalStateException, so prepare fails before anything is recorded.
        check(lame.lame_init_params(flags) >= 0) { "MP3 encoder refused $sampleRate Hz, $channels channels" }
        return flags
    }

    /** RIFF/WAVE header for 16-bit PCM at the chosen rate and channels, holding [dataBytes] of samples. */
    private fun wavHeader(dataBytes: Long): ByteArray {
        // RIFF sizes are unsigned 32-bit. Capping at 0xFFFFFFFF - 36 keeps 36 + size within that
        // range. toInt may turn the value negative, but putInt still writes the same four bytes.
        val size = dataBytes.coerceAtMost(0xFFFFFFFFL - 36).toInt()
        // The header is a 12-byte RIFF chunk, a 24-byte fmt chunk and an 8-byte data header, 44
        // bytes in all. At 44100 Hz stereo, byte rate is 44100 × 2 × 2 = 176400 and block align is
        // 4.
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + size).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort())
            .putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((channels * 2).toShort()).putShort(16)
            .put("data".toByteArray()).putInt(size)
            .array()
    }

    override fun start() {
        // If prepare has not created the AudioRecord, start returns without doing anything.
        val record = audioRecord ?: return
        record.startRecording()
        running = true
        thread = Thread {
            // The buffers are sized from bufferSize / 2 samples and reused on every read.
            val buffer = ShortArray(bufferSize / 2)
            val bytes = ByteArray(buffer.size * 2)
            val left = IntArray(buffer.size)
            val right = IntArray(buffer.size)
            while (running) {
                val read = record.read(buffer, 0, buffer.size)
                // Reading goes on while paused, so the device buffer keeps draining. Blocks read
                // while paused are dropped, so paused time leaves no gap in the file. Non-positive
                // read results are skipped.
                if (read <= 0 || paused) continue
                var peak = 0
                for (i in 0 until read) {
                    val s = buffer[i].toInt()
                    // The sample is widened before abs, so -32768 gives 32768.
                    peak = maxOf(peak, abs(s))
                    // Each sample is stored low byte first, as WAV needs. For example, -2 (0xFFFE)
                    // becomes FE, FF.
                    bytes[2 * i] = (s and 0xff).toByte()
                    bytes[2 * i + 1] = (s shr 8 and 0xff).toByte()
                }
                maxAmplitude = maxOf(maxAmplitude, peak)
                val flags = lameFlags
                if (flags != null) {
                    // The encoder takes full-scale 32-bit samples, one array per channel.
                    val frames = read / channels
                    for (i in 0 until frames) {
                        left[i] = buffer[i * channels].toInt() shl 16
                        right[i] = buffer[i * channels + channels - 1].toInt() shl 16
                    }
                    val encoded = lame.lame_encode_buffer_int(flags, left, right, frames, mp3Buffer, 0, mp3Buffer.size)
                    // The encoder may hold samples back and return 0, so only positive counts are
                    // written.
                    if (encoded > 0) output?.write(mp3Buffer, 0, encoded)
                } else {
                    output?.write(bytes, 0, read * 2)
                    pcmBytes += read * 2
                }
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
        // Clearing running ends the loop after the current read. join waits for the thread, so no
        // block is written during the flush or header below and pcmBytes is final.
        running = false
        thread?.join()
        audioRecord?.stop()
        // output is cleared, so a second stop returns here and leaves the stream alone.
        val out = output ?: return
        output = null
        val flags = lameFlags
        if (flags != null) {
            // The flush writes out the frames the encoder still holds, and only then is the
            // encoder closed.
            val encoded = lame.lame_encode_flush(flags, mp3Buffer, 0, mp3Buffer.size)
            if (encoded > 0) out.write(mp3Buffer, 0, encoded)
            lame.lame_close(flags)
        } else {
            // The write at position 0 replaces the early header with the real sizes. A positional
            // channel write does not move the stream's own position.
            out.channel.write(ByteBuffer.wrap(wavHeader(pcmBytes)), 0)
        }
        out.close()
    }

    override fun release() {
        audioRecord?.release()
        audioRecord = null
    }

    /** The peak since the previous call, as MediaRecorder.getMaxAmplitude gives it. */
    override fun getAmplitude(): Int {
        val peak = maxAmplitude
        // Resetting to 0 makes each call report only the peak since the call before.
        maxAmplitude = 0
        return peak
    }
}
