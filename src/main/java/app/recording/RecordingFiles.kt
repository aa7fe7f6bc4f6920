package app.recording

import android.content.Context
import android.os.Environment
import java.io.File

/** The audio formats the recorder writes (m4a, mp3, ogg/oga) and the other common ones. */
private val AUDIO_EXTENSIONS = setOf("m4a", "mp3", "ogg", "oga", "opus", "aac", "wav", "amr", "3gp", "flac")

fun File.hasAudioExtension(): Boolean = isFile && extension.lowercase() in AUDIO_EXTENSIONS

/** The shared storage root the "folders" entries are relative to. */
fun getRootPath(context: Context): String = Environment.getExternalStorageDirectory().absolutePath
