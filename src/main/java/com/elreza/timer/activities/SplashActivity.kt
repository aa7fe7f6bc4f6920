/*
 * Runs the launch screen: it applies the saved language, shows the splash layout, then lets
 * several delayed paths reach navigateNext, which are the interstitial attempt, the consent load
 * with its timeout, a countdown restarted on each resume, and a 1 s check in onResume.
 * navigateNext picks the next screen and finishes the splash, but only while resumed is true and
 * the activity isn't finishing, so a path firing in the background does nothing and a later one
 * retries. Consent and ad tasks reach back through the public fields.
 */
package com.elreza.timer.activities

import ac.voicenote.voicerecorder.audio.R
import ads.AdsManager
import ads.ConsentCallback
import app.ads.ConsentLoader
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.elreza.timer.App
import com.elreza.timer.MVVMDB.TagViewModel
import app.listeners.BaseActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import databinding.ActivitySplashBinding
import app.flags.FlagEntry
import app.flags.addFlags
import app.ads4.AdHelpersKt
import app.ads4.NativeAdsKt
import app.ads.NativeAdClearCallback
import app.ads.NativeAdLoadedCallback
import com.google.android.gms.ads.nativead.NativeAd
import extra.blue.line.adsmanager.ADUnitPlacements
import logging.DebugLogger
import app.recording.SettingsStore
import app.helpers.ActivityHelper
import app.helpers.FileNameUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity(), ConsentCallback {
    /**
     * True between onResume and onPause, and set early in onCreate when ads are off; navigateNext
     * does nothing while it is false.
     */
    var resumed = false
    /**
     * Calls navigateNext when it runs out; started in onResume, cancelled in onPause and dropped
     * when a consent form is shown.
     */
    var splashTimer: CountDownTimer? = null

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * 8.5 s, the length of both the splash countdown and the consent ad-wait timeout.
     */
    val splashDelayMs = 8500L
    /**
     * Cleared when the splash interstitial is not shown or the ad wait times out. While it is
     * cleared, onResume calls navigateNext 1 s later.
     */
    var waitingForAd = true


    /**
     * Set only when ads may be shown; ShowConsentFormTask reads its state to find a loaded form.
     */
    var consentInfo: ConsentLoader? = null


    lateinit var binding: ActivitySplashBinding   // generated from activity_splash.xml
    @OptIn(KoinInternalApi::class)
    val viewModel: TagViewModel by ViewModelLazy(
        TagViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this, getKoinScope())
    )

    override fun onConsentFinished() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the saved language to the default locale and resources before inflating, so the
        // splash and later strings use it.
        val language = SettingsStore.get(this).getLanguage()
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, getResources().getDisplayMetrics())

        // The binding is built by hand from the inflated root; a layout without idSplashIV fails
        // here with its resource name.
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        val splashImage = view.findViewById<ImageView>(R.id.idSplashIV)
        if (splashImage == null) {
            val resourceName = view.resources.getResourceName(R.id.idSplashIV)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = ActivitySplashBinding(view as ConstraintLayout, splashImage)
        setContentView(binding.root)
        val pref = ActivityHelper.get(this).prefs

        // Counts launches: with no stored value, the first launch writes 2.
        val openCount = pref.getInt("open_once", 1)
        pref.edit().putInt("open_once", openCount + 1).apply();

        binding.root.postDelayed({ showSplashInter() }, 3000)

        // Built here but started only in onResume; ticks are ignored and only onFinish acts.
        splashTimer = object : CountDownTimer(splashDelayMs, 1_000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {

                DebugLogger.log("loadSplashInter called_from_timer")
                Log.e("mytage", "onCreate14: faild  : ")
                navigateNext()
            }
        }
        // Both checks can hold and post navigateNext twice; the later call returns once the first
        // has finished the activity.
        if (!AdsManager.canShowAds(this)) {
            resumed = true
            binding.root.postDelayed({ navigateNext() }, 300)
        }

        if (AdHelpersKt.isAdFree(this)) {
            resumed = true
            binding.root.postDelayed({ navigateNext() }, 300)
        }

        // Consent: the form is loaded once the splash is up. A loaded form is shown over the splash
        // (ShowConsentFormTask), without one the splash waits for its ad; AdTimeoutTask ends the wait.
        binding.root.postDelayed({
            // Checked again when the post runs; both consent outcomes go to ShowConsentFormTask,
            // which chooses between the form and the ad wait.
            if (AdsManager.canShowAds(this)) {
                consentInfo = ConsentLoader().also {
                    it.successCallback = ShowConsentFormTask(this)
                    it.fallbackCallback = ShowConsentFormTask(this)
                    it.load(this)
                }
                binding.root.postDelayed({ AdTimeoutTask(this).invoke() }, splashDelayMs)
            }
        }, 100)
    }

    override fun onPause() {
        // Cleared first so a delayed navigateNext firing in the background returns without
        // navigating; the countdown stops for the same reason.
        resumed = false
        splashTimer?.cancel()
        super.onPause()
    }

    override fun onResume() {
        resumed = true
        // start() restarts the full 8.5 s countdown on every resume, so leaving and returning
        // postpones the timed exit.
        splashTimer?.start()
        // Once the ad wait is over, returning to the splash moves on after 1 s.
        binding.root.postDelayed({
            if (!waitingForAd) navigateNext()
        }, 1000)
        super.onResume()


    }




    private fun showSplashInter() {

        // False when App does not show the splash interstitial; then the wait ends and
        // navigateNext follows 6 s later.
        val showInter = (application.applicationContext as App)
            .displaySplashInter(this)

        if (!showInter) {
            waitingForAd = false
            DebugLogger.log("show_inter_splash_true_click")
            binding.root.postDelayed({ navigateNext() }, 6000)
        }
    }


    /**
     * Chooses in order: ad-free users go to MainActivity, or on first run get the default flags
     * and the language screen; otherwise a true show_billing_screen flag opens billing, else
     * MainActivity or the same first-run path. Each branch returns unless resumed and not
     * finishing, so finish runs only after a screen is started.
     */
    @SuppressLint("SuspiciousIndentation")
    fun navigateNext() {

        // Read before any branch, so a missing remote flag throws even for ad-free users.
        val start_from_billing = (AdHelpersKt.getRemoteFlag("show_billing_screen")!!)
        Log.e("alfatage", "onActivityCreated :   i was her")
        if (AdHelpersKt.isAdFree(this)) {
            if (SettingsStore.get(this).isDefaultFlagsAdded()) {
                if (!resumed || isFinishing) return
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
            } else {
                if (!resumed || isFinishing) return
                // First run: seeds five default flags, each with 0, marks them added through
                // FileNameUtils and opens the language screen, which goes on to MainActivity.
                insertDefaultFlag(FlagEntry("None", 0))
                insertDefaultFlag(FlagEntry("Voice note", 0))
                insertDefaultFlag(FlagEntry("Meeting", 0))
                insertDefaultFlag(FlagEntry("Music", 0))
                insertDefaultFlag(FlagEntry("Lectures", 0))
                FileNameUtils.setDefaultFlagsAdded(this, true)
                openLanguageChooser()
            }

        } else if (start_from_billing) {
            if (!resumed || isFinishing) return
            val intent = Intent(this, billingActivity::class.java)
            intent.putExtra("splash", true)
            startActivity(intent)
        } else if (SettingsStore.get(this).isDefaultFlagsAdded()) {
            if (!resumed || isFinishing) return
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        } else {
            if (!resumed || isFinishing) return
            insertDefaultFlag(FlagEntry("None", 0))
            insertDefaultFlag(FlagEntry("Voice note", 0))
            insertDefaultFlag(FlagEntry("Meeting", 0))
            insertDefaultFlag(FlagEntry("Music", 0))
            insertDefaultFlag(FlagEntry("Lectures", 0))
            FileNameUtils.setDefaultFlagsAdded(this, true)
            openLanguageChooser()
        }

        finish()

    }

    /**
     * Writes a default flag on the process's scope, not the splash's view model's: the splash
     * finishes at once, and a write still waiting when it is torn down would be cancelled.
     */
    private fun insertDefaultFlag(flag: FlagEntry) {
        // Read on the calling thread, so the lazy view model is created before the IO coroutine
        // starts.
        val tags = viewModel
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) { addFlags(tags, flag) }
    }

    /**
     * The first run's language screen; choosing a language there opens MainActivity. Its native ad
     * is loaded here into App.nativeAdPairLiveData, which that screen observes.
     */
    private fun openLanguageChooser() {
        val app = application as App
        NativeAdsKt.loadNativeAd(app, null, ADUnitPlacements.LANGUAGE_NATIVE_AD_MOB, R.layout.main_native_ad,
            "language_native", "LanguageNative", NativeAdLoadedCallback(app) as (NativeAd) -> Unit, NativeAdClearCallback(app) as () -> Unit)
        val intent = Intent(this, LanguageChooseActivity::class.java)
        // As the settings row does: done without a tap keeps the language App seeded (en / English).
        intent.putExtra("lastSelectedLang", SettingsStore.get(this).getSelectedLanguage())
        intent.putExtra("lastSelectedLangName", SettingsStore.get(this).getSelectedLanguageName())
        intent.putExtra("isFirstStart", true)
        startActivity(intent)
    }
}
