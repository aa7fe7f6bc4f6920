/*
 * Fills a frame layout with an inflated view bound to the native ad, skipping subscribed users and
 * missing ads.
 */
package extra.blue.line.adsmanager

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import app.ads4.inflateAdView
import app.ads4.isSubscribed
import app.ads4.populateAdView
import com.google.android.gms.ads.nativead.NativeAd

@Keep
data class NativeAdPair(
    var nativeAM: NativeAd? = null,
) {
    val isLoaded get() = nativeAM != null

    fun populate(adContext: Context, layoutId: Int, frameLayout: FrameLayout?) {
        if (isSubscribed(adContext)) return
        if (nativeAM == null) return
        // Stops when inflation yields no view.
        val adView = inflateAdView(adContext, layoutId) ?: return
        // Retries on the layout's message queue if the direct attempt throws.
        runCatching {
            // A null layout does nothing here or in the retry.
            frameLayout?.run {
                // Clearing first keeps exactly one ad view in the frame.
                removeAllViews()
                nativeAM!!.populateAdView(adView)
                addView(adView)
                visibility = View.VISIBLE
            }
        }.onFailure {
            // Retry on the layout's message queue if the direct attempt failed
            frameLayout?.post {
                frameLayout.removeAllViews()
                nativeAM!!.populateAdView(adView)
                frameLayout.addView(adView)
                frameLayout.visibility = View.VISIBLE
            }
        }
    }
}
