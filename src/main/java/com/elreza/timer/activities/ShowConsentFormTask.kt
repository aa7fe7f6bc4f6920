package com.elreza.timer.activities

import ads.ConsentFormLoaded
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import com.elreza.timer.App
import common.ConsentFormDismissListener
import app.ads4.AdHelpersKt
import java.util.Objects
import app.ads3.s2_2
import app.ui.compat.x0_2
import s5.e1_2
import s5.h0_2
import s5.n_2

/**
 * Runs as a callback. With a loaded consent form it shows the form over the splash; otherwise it
 * navigates or hooks the App splash-ad callbacks.
 */
class ShowConsentFormTask(
    private val activity: SplashActivity
    ) : () -> Unit {
    override fun invoke() {

        val consentStatus = activity.consentInfo?.state?.value

        // A null consentInfo, or any state other than ConsentFormLoaded, gives a null form.
        val form = (consentStatus as? ConsentFormLoaded)?.form

        if(form == null) {
            // Ad-free users move on at once. Others wait for the App's splash-ad loaded or failed
            // callback.
            if (AdHelpersKt.isAdFree(activity)) {
                activity.navigateNext()
            } else {

                (activity.application?.applicationContext as App).onSplashAdLoaded = SplashLoadedCallback(activity)

                (activity.application?.applicationContext as App).onSplashAdFailed = SplashFailedCallback(activity)
            }
        }else {
                    // The timer is dropped so it cannot navigate while the form is up. onResume's
                    // start() is then a no-op.
                    activity.splashTimer?.cancel()
                    activity.splashTimer = null
            val finalizer = ConsentFormDismissListener(activity)

            val f = form as n_2
            val mainHandler: Handler = h0_2.a
            // Throws off the main thread before the show flag is set.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalStateException("Method must be call on main thread.")
            }
            // The form may be shown only once; a second call reports an error to the listener
            if (!f.h.compareAndSet(false, true)) {
                e1_2(
                    3,
                    if (true != f.l) "ConsentForm#show can only be invoked once."
                    else "Privacy options form is being loading. Please try again later."
                ).a()
                finalizer.a()
            } else {
                val formView = f.g
                val script = formView.s
                Objects.requireNonNull(script)
                formView.q.post(s2_2(1, script))
                val lifecycleCallbacks = s5.k_2(f, activity)
                f.a.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                f.k.set(lifecycleCallbacks)
                f.b.a = activity
                // Full-screen translucent dialog hosting the consent form
                val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
                dialog.setContentView(f.g)
                // Back press does not dismiss this dialog.
                dialog.setCancelable(false)
                val window = dialog.window
                if (window != null) {
                    window.setLayout(-1, -1)
                    window.setBackgroundDrawable(ColorDrawable(0))
                    window.setFlags(16777216, 16777216)
                    x0_2.a(window, false)
                    // The dismiss listener is registered only when a window exists. Both error
                    // paths call finalizer.a() directly instead.
                    f.j.set(finalizer)
                    dialog.show()
                    f.f = dialog
                    f.g.a("UMP_messagePresented", "")
                } else {
                    e1_2(3, "Activity with null windows is passed in.").a()
                    finalizer.a()
                }
            }

        }
    }
}
