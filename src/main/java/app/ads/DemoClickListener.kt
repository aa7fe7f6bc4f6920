/*
 * Turns each click into one action picked by the index given at construction. Indices 0 to 3 open
 * the language chooser, open a link, flip a toggle or show the rating dialog. Index 4, 5, 6 and
 * any other index each store one fixed recording option through SettingsStore, show it in the
 * matching binding text and dismiss the activity's open dialog. SettingsStore.from(activity) is
 * called again on every click rather than kept in a field.
 */
package app.ads

import ac.voicenote.voicerecorder.audio.R
import android.content.Intent
import android.view.View
import app.dialog.RateUsDialogFragment
import app.recording.SettingsStore
import com.elreza.timer.App
import com.elreza.timer.activities.LanguageChooseActivity
import com.elreza.timer.demoActivity

/**
 * The same class serves several views, so index alone decides which branch a click runs.
 */
class DemoClickListener(
    val activity: demoActivity, val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // The chooser gets the stored language code and name so it can start from the
                // current choice, with isFirstStart set to false.
                val intent = Intent(activity, LanguageChooseActivity::class.java).apply {
                    putExtra(
                        "lastSelectedLang",
                        SettingsStore.from(activity).getSelectedLanguage()
                    )
                    putExtra(
                        "lastSelectedLangName",
                        SettingsStore.from(activity).getSelectedLanguageName()
                    )
                    putExtra("isFirstStart", false)
                }
                (activity.application as App).interAdPair = null
                activity.startActivity(intent)

            }

            1 -> {
                (activity.application as? App)?.appOpenManager?.isEnabled = false
                activity.openUri(activity.getString(R.string.trem))
            }

            2 -> {
                // The stored value and the switch flip together, so checked becomes false in both
                // and unchecked becomes true in both.
                if (activity.binding.toggleSwitch.isChecked) {
                    SettingsStore.from(activity).setToggleEnabled(false)
                    activity.binding.toggleSwitch.isChecked = false
                } else {
                    SettingsStore.from(activity).setToggleEnabled(true)
                    activity.binding.toggleSwitch.isChecked = true
                }
            }

            3 -> {
                RateUsDialogFragment().show(activity.supportFragmentManager, "RateUsBottomSheet")
            }

            4 -> {
                // Option 4 stores a sample rate of 8000 and labels it with the low-rate texts.
                SettingsStore.from(activity).setSampleRate(8000)
                activity.binding.sampleRateText.text =
                    "${activity.getString(R.string.s8k)}(${activity.getString(R.string.lowest)})"
                activity.dialog?.dismiss()
            }

            5 -> {
                SettingsStore.from(activity).setBitRate(192000)
                activity.binding.bitRateText.text = activity.getString(R.string.b192k)
                activity.dialog?.dismiss()
            }

            6 -> {
                SettingsStore.from(activity).setSource(1)
                activity.binding.sourceText.text =
                    activity.getString(R.string.main)
                activity.dialog?.dismiss()
            }

            else -> {
                // Any index outside 0 to 6, for example 7, stores format 1 and shows the MP3
                // label.
                SettingsStore.from(activity).setFormat(1)
                activity.binding.formatText.text =
                    activity.getString(R.string.smp3)
                activity.dialog?.dismiss()
            }
        }

    }

}
