package helpers

import android.content.Context
import app.prefs.PreferenceHolder
import app.recording.SettingsStore

/** The app's preferences wrapper for [context], called as a function (see [SettingsStore]). */
fun getConfig(context: Context): PreferenceHolder = SettingsStore.getInstance(context)
