package com.elreza.timer.activities

import app.ads.LoadedResult
import com.elreza.timer.App
import common.ConsentFormDismissListener
import app.ads4.AdHelpersKt

/**
 * Runs as a callback. With a loaded consent form it shows the form over the splash; otherwise it
 * navigates or hooks the App splash-ad callbacks.
 */
class ShowConsentFormTask(
    private val activity: SplashActivity
    ) : () -> Unit {
    override fun invoke() {

        val consentStatus = activity.consentInfo?.consentState?.value

        // A null consentInfo, or any state other than LoadedResult, gives a null form.
        val form = (consentStatus as? LoadedResult)?.form

        if(form == null) {
            // Ad-free users move on at once. Others wait for the App's splash-ad loaded or failed
            // callback.
            if (AdHelpersKt.isAdFree(activity)) {
                activity.navigateNext()
            } else {

                (activity.application?.applicationContext as App).onInterAdFailed = SplashLoadedCallback(activity)

                (activity.application?.applicationContext as App).onInterAdClosed = SplashFailedCallback(activity)
            }
        }else {
                    // The timer is dropped so it cannot navigate while the form is up. onResume's
                    // start() is then a no-op.
                    activity.splashTimer?.cancel()
                    activity.splashTimer = null
            val finalizer = ConsentFormDismissListener(activity)

            // Shown once over the splash; dismissing it (or an error) goes on through finalizer.
            form.show(activity, finalizer)
        }
    }
}
