package helpers

import android.content.Context
import app.config.ConfigFlags
import app.prefs.PreferenceHolder
import app.recording.SettingsStore

/** The app's preferences wrapper (see [SettingsStore]). */
val Context.config: PreferenceHolder
    get() = SettingsStore.getInstance(this)

/** Android 10 (Q) and later. */
fun isQPlus(): Boolean = ConfigFlags.isAndroid10Plus()

/** Runs [task] on a background thread. */
fun ensureBackgroundThread(task: () -> Unit) {
    ConfigFlags.runInBackground(task)
}
