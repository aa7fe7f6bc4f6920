package preferences

import android.content.Context
import app.prefs.PreferenceHolder
import app.recording.SettingsStore

/** The app's preferences wrapper for [context] (see [SettingsStore]). */
fun config(context: Context): PreferenceHolder = SettingsStore.getInstance(context)
