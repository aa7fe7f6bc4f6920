/*
 * Holds loaded interstitial ads and shows one unless the user is subscribed. The plain
 * interstitial wins when present and may be gated by InterDelayTimer. Otherwise a rewarded
 * interstitial is shown only when a reward listener is supplied.
 */
package extra.blue.line.adsmanager

import android.app.Activity
import android.util.Log
import androidx.annotation.Keep
import app.ads4.isSubscribed
import com.google.android.gms.ads.OnUserEarnedRewardListener as RewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd as RewardedInterAd
import logging.DebugLogger

/**
 * Container for Interstitial and Rewarded Interstitial ads.
 */
@Keep
data class InterAdPair(
    var interAM: InterstitialAd? = null,
    var interFB: InterstitialAd? = null,
    var rewardedInterAM: RewardedInterAd? = null,
) {

    /**
     * Only the plain interstitial counts, so a lone rewarded ad reports false.
     */
    val isLoaded get() = interAM != null

    // Returns true only when the user is not subscribed and an ad was shown.
    fun showAd(context: Activity, checkDelay: Boolean = false, listener1: RewardListener? = null): Boolean {
        var adShown = false
        if (isSubscribed(context)) {
            Log.e("HomeTage03", "showAd: ")
        } else {
            if (interAM != null) {
                Log.e("HomeTage04", "showAd:  ${checkDelay} ${interAM} ")
                // The delay check calls isDelaySpent with no argument, which never updates the
                // stored show time.
                if (!checkDelay || InterDelayTimer.isDelaySpent()) {
                    interAM?.let { ad ->
                        adShown = runCatching {
                            DebugLogger.d("asdf->6>")
                            ad.show(context)
                        }.isSuccess
                    }
                }
            } else {
                // Without a rewarded ad or a listener there is nothing to show, so the method
                // returns false early.
                val rewardAd = rewardedInterAM ?: return false
                listener1 ?: return false

                rewardAd.let { ad ->
                    ad.show(context, listener1)
                    // Reached when the rewarded ad was handed to show.
                    adShown = true
                }
            }
        }
        return adShown
    }
}
