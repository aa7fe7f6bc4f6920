/*
 * Language picker screen built on LanguageChooserActivity. onCreate applies the saved locale and
 * may open an interstitial ad screen. bindArrowAndText and bindNativeAd set up the continue arrow
 * and the native ad slot. onLanguageSelected stores the choice and moves on to MainActivity. The
 * screen installs a callback on App.onInterAdLoaded that hides the ad container, and onDestroy
 * clears that callback only if it is still the installed one.
 */
package com.elreza.timer.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ads.Callback
import app.ads4.getRemoteBoolean
import app.ads4.isSubscribed
import app.ads4.showNativeAdIfNotSubscribed
import chooser.ChooserListener
import app.language.LanguageChooserActivity
import logging.DebugLogger
import app.recording.NetworkUtils
import app.recording.SettingsStore
import com.elreza.timer.App
import com.elreza.timer.ShowInterAdActivity
import java.util.Locale

class LanguageChooseActivity : LanguageChooserActivity(), ChooserListener, Callback {
    var  adContainer: FrameLayout? = null
    /**
     * Holds the exact lambda placed into App.onInterAdLoaded, so onDestroy can compare by
     * identity.
     */
    private var interAdLoadedHandler: Any? = null
    /**
     * Set from the launching intent's isFirstStart extra, which defaults to false.
     */
    private var isFirstStart: Boolean =false
    companion object {
        const val defaultFlag = 0
    }

    override fun onComplete() {

    }

    override fun onBackPressed() {
        if (isFirstStart) {

        } else {

        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved language code becomes the default locale and is pushed into the resources
        // configuration, so resource lookups after this point use that language.
        val savedLanguage= SettingsStore.getInstance(this).getLanguage()
        val locale = Locale(savedLanguage)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

        // Only on a fresh start, not after recreation, for non-subscribers whose App already holds
        // an interstitial, the ad screen is launched with InterAdKey 0.
        if (savedInstanceState == null && !isSubscribed()) {
            val globalVariable = application
            if ((globalVariable as? App)?.interAdPair != null) {
                val iii: Int? = 0
                val intent = Intent(this, ShowInterAdActivity::class.java)
                intent.putExtra("InterAdKey", iii)
                startActivity(intent)
            }
        }
        isFirstStart = intent.getBooleanExtra("isFirstStart", false)
        (application?.applicationContext as App).onInterAdLoaded = {
            adContainer?.visibility = View.GONE
        }
        // Captures the lambda just assigned, so onDestroy can tell whether another screen has
        // replaced it since.
        interAdLoadedHandler = (application?.applicationContext as App).onInterAdLoaded
    }

    override fun onDestroy() {
        val app = application?.applicationContext as? App
        // The callback is reset to a no-op only if it is still this screen's own, so a handler
        // installed later by another screen stays in place.
        if (app != null && app.onInterAdLoaded === interAdLoadedHandler) {
            app.onInterAdLoaded = {}
        }
        interAdLoadedHandler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        application as App
    }

    override fun bindArrowAndText(arrow: ImageView, label: TextView) {
        // The arrow opens MainActivity without finishing this screen.
        arrow.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
        }

        // Once a language has been chosen, the arrow replaces the label.
        if (SettingsStore.getInstance(this).isLanguageSelected){
            label.visibility=View.GONE
            arrow.visibility=View.VISIBLE

        }else{
            label.visibility=View.VISIBLE
            arrow.visibility=View.GONE
        }
    }

    override fun bindNativeAd(adContainer: FrameLayout) {

        this.adContainer = adContainer

        // The native ad slot is used only with a network connection, no earlier language choice
        // and no subscription; otherwise it is hidden.
        if ((NetworkUtils.isConnected(this@LanguageChooseActivity)) && (!SettingsStore.getInstance(this).isLanguageSelected) &&
            (!isSubscribed())){
            var priority = getRemoteBoolean("language_native_priority")!!
            // When the remote priority flag is true, the observer is removed and then added again,
            // so repeated bind calls leave one registration tied to this activity's lifecycle.
            if(priority){
                (application as App).nativeAdPairLiveData?.removeObserver(languageObserver)
                (application as? App)?.nativeAdPairLiveData?.observe(this,languageObserver)

            }else{
                adContainer.visibility = View.GONE
            }

        }else{
            adContainer.visibility = View.GONE
        }


    }

    /**
     * Shows the native ad in adContainer once a non-null value arrives and a container is bound; a
     * null value hides the container.
     */
    private val languageObserver = Observer<Any?> {

        if (it != null && adContainer != null) {
            showNativeAdIfNotSubscribed(
                adContainer!!, it, this
            )
        } else {
            adContainer?.visibility = View.GONE
        }

    }



    override fun onLanguageSelected(languageCode: String?, selectedLanguageName: String) {

        // With a code, the language and its display name are saved, the locale is applied and
        // MainActivity starts in a fresh task. Without a code, MainActivity opens only if no
        // language was chosen before. Either way languageDone is written and this screen finishes.
        if (languageCode != null) {
            DebugLogger.log("Language Chooser Language-->$languageCode")
            SettingsStore.getInstance(this).setLanguage(languageCode)
            SettingsStore.getInstance(this).prefs.edit().putString("languageSelectedName", selectedLanguageName).apply()
            val locale = Locale(languageCode)
            // A new Configuration carrying only the chosen locale is applied to the resources.
            val config = Configuration()
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)

            val intent = Intent(this, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops the existing back stack, so MainActivity becomes the
            // only activity in its task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            SettingsStore.getInstance(this).prefs.edit().putBoolean("languageDone", true).apply()
        } else {
            if (!SettingsStore.getInstance(this).isLanguageSelected) {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                SettingsStore.getInstance(this).prefs.edit().putBoolean("languageDone", true).apply()
                startActivity(intent)
            }
        }
        finish()
    }
}
