package extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import app.helpers.FileNameUtils
import app.helpers.ThemeHelper
import app.prefs.PreferenceHolder
import app.recording.SettingsStore

/** The app's preferences wrapper (see [SettingsStore]). */
val Context.config: PreferenceHolder
    get() = SettingsStore.getInstance(this)

/** Colours the status bar with [color]. */
fun Activity.applyTheme(color: Int) {
    ThemeHelper.applyStatusBarColor(this, color)
}

/** Pads [view] by the system bars' insets. */
fun applyPadding(activity: Activity, view: View?) {
    ThemeHelper.applyWindowInsets(activity, view)
}

fun showToast(context: Context, duration: Int, message: String) {
    Toast.makeText(context.applicationContext, message, duration).show()
}

/** This name followed by [extension]. */
fun String.withExtension(extension: String): String = FileNameUtils.withExtension(this, extension)

fun View.beVisibleIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
