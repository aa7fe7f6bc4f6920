package app.model

import java.io.Serializable

/**
 * One saved recording as the list shows it: a file in the recordings folder. [date] is the file's
 * last-modified time in seconds, [duration] in seconds, [size] in bytes. Passed to the player in
 * the intent extra "recording".
 */
data class Recording(
    @JvmField val id: Int,
    @JvmField var name: String,
    @JvmField var path: String,
    @JvmField val date: Int,
    @JvmField val duration: Int,
    @JvmField val size: Int,
) : Serializable {
    /** The extension with its dot (".m4a"), "" without one. */
    val ext: String
        get() = name.substring(name.lastIndexOf('.').coerceAtLeast(0)).takeIf { it.startsWith(".") } ?: ""
}
