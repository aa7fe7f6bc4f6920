/*
 * One listener class serves several settings rows, and the action index fixed at construction
 * decides what a click does. The choices are opening language selection, opening the privacy
 * policy URL, launching billing for a result, or writing one fixed recording option to config. In
 * that last case the matching label is updated and the open dialog is dismissed.
 */
package app.ui2

import ac.voicenote.voicerecorder.audio.R
import android.content.Intent
import android.view.View
import com.elreza.timer.App
import com.elreza.timer.activities.LanguageChooseActivity
import com.elreza.timer.activities.SettingsActivity
import com.elreza.timer.activities.billingActivity
import preferences.config

class SettingsClickListener5(
    private val activity: SettingsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val act = this.activity

        when (action) {
            0 -> {
                act.startActivity(
                    Intent(act, LanguageChooseActivity::class.java).apply {
                        putExtra("lastSelectedLang", config(act).getSelectedLanguage())
                        putExtra("lastSelectedLangName", config(act).getSelectedLanguageName())
                        putExtra("isFirstStart", false)
                        (act.application as App).nativeAd = null
                    }
                )
            }
            // The as? cast means a different application type simply skips disabling the app open
            // manager before the browser opens.
            1 -> {
                (act.application as? App)?.appOpenManager?.enabled = false
                androidx.activity.a0_2.q = true
                SettingsActivity.openUrl(act, act.getString(R.string.privacy_policy))
            }
            2 -> {
                // Launched through batteryLauncher, so the billing screen's result returns to that
                // launcher's callback.
                act.batteryLauncher.launch(Intent(act, billingActivity::class.java))
            }
            3 -> {
                // Actions 3 to 5 and the fallback each store one fixed value, show its label and
                // dismiss the dialog if one exists.
                config(act).setRecordingFormat(2)
                act.binding.settingsExtension.text = act.getString(R.string.sm4a)
                act.dialog?.dismiss()
            }
            4 -> {
                config(act).setSampleRate(11000)
                act.binding.sampleRateText.text =
                    act.getString(R.string.s11k) + "(" + act.getString(R.string.phone_call) + ")"
                act.dialog?.dismiss()
            }
            5 -> {
                config(act).setBitrate(96000)
                act.binding.bitrateText.text = act.getString(R.string.b96k)
                act.dialog?.dismiss()
            }
            else -> {
                // Any action other than 0 to 5, negatives included, sets audio source 1.
                config(act).setAudioSource(1)
                act.binding.audioSourceText.text = act.getString(R.string.main)
                act.dialog?.dismiss()
            }
        }
    }
}
