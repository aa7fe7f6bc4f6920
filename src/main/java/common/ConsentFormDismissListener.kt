package common

import com.elreza.timer.activities.SplashActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/** Told when the consent form shown over the splash is closed (answered, or failed to show): the splash goes on. */
class ConsentFormDismissListener(private val activity: SplashActivity) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        activity.navigateNext()
    }
}
