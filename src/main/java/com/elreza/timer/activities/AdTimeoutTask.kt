/*
 * Ends the splash's wait for its ad: an ad-free user goes straight on, otherwise App's
 * interstitial failed and closed callbacks are replaced with splash callbacks.
 */
package com.elreza.timer.activities

import com.elreza.timer.App
import app.ads4.AdHelpersKt

class AdTimeoutTask(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {


        // stop waiting for the ad
        activity.waitingForAd = false
        if (AdHelpersKt.isAdFree(activity)) {
            activity.navigateNext()
        } else {

            (activity.application?.applicationContext as App).onInterAdFailed = SplashProceedCallback(activity)

            (activity.application?.applicationContext as App).onInterAdClosed = SplashNoopCallback(activity)
        }
    }
}
