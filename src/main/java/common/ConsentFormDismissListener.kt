package common

import app.ads4.AdHelpersKt
import com.elreza.timer.App
import com.elreza.timer.activities.SplashActivity
import com.elreza.timer.activities.SplashFailedCallback
import com.elreza.timer.activities.SplashLoadedCallback
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * Told when the consent form shown over the splash is closed (answered, or failed to show). The splash then
 * goes on as ShowConsentFormTask does without a form: at once for a paid user, else when its ad loads or fails.
 */
class ConsentFormDismissListener(private val activity: SplashActivity) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (AdHelpersKt.isAdFree(activity)) {
            activity.navigateNext()
        } else {
            val app = activity.application as App
            app.onInterAdFailed = SplashLoadedCallback(activity)
            app.onInterAdClosed = SplashFailedCallback(activity)
        }
    }
}
