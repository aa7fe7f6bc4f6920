/*
 * Keeps at most one app-open ad cached and shows it when the whole process returns to the
 * foreground. The constructor registers for both activity and process lifecycle events: activity
 * starts record the screen to show on, and the process ON_START event calls showAdIfAvailable with
 * it. Dismissal or a failed show clears the cached ad and loads the next one. isLoadingAd and
 * isShowingAd keep loads and shows from overlapping.
 */
package extra.blue.line.adsmanager.aoa

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads4.AdHelpersKt
import appopen.AppConfigHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import extra.blue.line.adsmanager.adunits.AdUnits

/**
 * App-open ads: keeps one ad loaded and shows it when the app comes back to the foreground, unless the
 * user has paid, the remote flag is off, the screen is an [AppConfigHolder], or [enabled] was turned
 * off (the app does so before it opens another app's screen; the next return only turns it back on).
 */
class AppOpenManager(
    private val application: Application,
    private val adUnits: AdUnits,
    private val adUnitId: String,
    private val adRequest: AdRequest,
) : Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    @JvmField
    var enabled: Boolean = true

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false
    private var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun canUseAds(): Boolean =
        !AdHelpersKt.isSubscribed(application) && AdHelpersKt.getRemoteBoolean(AdUnits.APP_OPEN_REMOTE_KEY) == true

    fun loadAd() {
        // Returns without loading while a request is in flight or an ad is cached, so a cached ad
        // is never replaced.
        if (isLoadingAd || appOpenAd != null || !canUseAds()) return
        isLoadingAd = true
        // Both outcomes clear isLoadingAd, so a failed request can be retried by a later loadAd
        // call.
        AppOpenAd.load(application, adUnitId, adRequest, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isLoadingAd = false
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e("AppOpenManager", "onAdFailedToLoad: " + error.message)
                isLoadingAd = false
            }
        })
    }

    fun showAdIfAvailable(activity: Activity) {
        if (isShowingAd) return
        // A false flag is consumed here before any other check, so setting it skips exactly one
        // return to the foreground.
        if (!enabled) {
            enabled = true
            return
        }
        if (activity is AppConfigHolder || !canUseAds()) return
        val ad = appOpenAd
        // With nothing cached, this return shows nothing and starts the load for the next one.
        if (ad == null) {
            loadAd()
            return
        }
        // Dismissal and show failure reset the same state, so either way the next foreground
        // return can show a freshly loaded ad.
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                loadAd()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                appOpenAd = null
                isShowingAd = false
                loadAd()
            }

            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
            }
        })
        // Set before show so that a further ON_START during the show returns early, and
        // onActivityStarted keeps the previous screen.
        isShowingAd = true
        ad.show(activity)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            currentActivity?.let { showAdIfAvailable(it) }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // While an ad is showing, the started activity is the ad's own, so currentActivity is left
        // unchanged.
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Dropping the destroyed activity keeps ON_START from showing an ad on it.
        if (currentActivity === activity) currentActivity = null
    }
}
