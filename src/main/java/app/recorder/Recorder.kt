package app.recorder

import java.io.FileDescriptor

/** A recording engine owned by RecorderService (MediaRecorderWrapper, recorder.AltFormatRecorder). */
interface Recorder {
    fun setOutputPath(path: String)
    fun setOutputDescriptor(descriptor: FileDescriptor)
    fun prepare()
    fun start()
    fun pause()
    fun resume()
    fun stop()
    fun release()
    fun getAmplitude(): Int
}
