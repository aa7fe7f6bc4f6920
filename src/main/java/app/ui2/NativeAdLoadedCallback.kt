/*
 * Stores a freshly loaded native ad on the application object and clears the main activity's ad
 * container background once it arrives.
 */
package app.ui2

import com.google.android.gms.ads.nativead.NativeAd
import com.elreza.timer.App
import com.elreza.timer.activities.MainActivity

class NativeAdLoadedCallback(
    private val activity: MainActivity
) : Function1<NativeAd, Unit> {
    override fun invoke(ad: NativeAd) {
        val mainActivity = this.activity
        (mainActivity.application as App).nativeAd = ad
        mainActivity.binding.adContainer.background = null
    }
}
