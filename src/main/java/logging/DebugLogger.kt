package logging

import android.util.Log

/**
 * The app's debug log: one tag, set by [tag] for the next lines, "DebugLogger" otherwise.
 * Messages may carry String.format arguments.
 */
object DebugLogger {
    private var currentTag = "DebugLogger"

    @JvmStatic
    fun tag(tag: String) {
        currentTag = tag
    }

    @JvmStatic
    fun d(message: String, vararg args: Any?) {
        Log.d(currentTag, format(message, args))
    }

    @JvmStatic
    fun e(message: String, vararg args: Any?) {
        Log.e(currentTag, format(message, args))
    }

    @JvmStatic
    fun log(message: String, vararg args: Any?) {
        Log.d(currentTag, format(message, args))
    }

    @JvmStatic
    fun logError(error: Throwable, message: String, vararg args: Any?) {
        Log.e(currentTag, format(message, args), error)
    }

    private fun format(message: String, args: Array<out Any?>): String =
        if (args.isEmpty()) message else String.format(message, *args)
}
