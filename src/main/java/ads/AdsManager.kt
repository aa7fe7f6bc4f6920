package ads

import android.app.Activity
import app.ads.ReviewHelper
import app.ads4.isSubscribed

/** Whether an ad can be shown on this screen now: the user has not paid and the device is online. */
object AdsManager {
    @JvmStatic
    fun canShowAds(activity: Activity): Boolean = !isSubscribed(activity) && ReviewHelper.isConnected(activity)
}
