@file:JvmName("InterAdsManagerKt")

package extra.blue.line.adsmanager

import android.content.Context
import android.util.Log
import app.ads4.AdHelpersKt
import app.ads4.InterAdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Loads the placement's interstitial unless the user has paid or the remote flag [remoteKey] is off
 * (then [onFailed] runs at once). The loaded ad reaches [onLoaded] as an [InterAdPair]; [onDismissed]
 * runs when the shown ad is closed, [onFailed] when it fails to load or to show.
 */
fun loadInterstitialAd(
    context: Context,
    adName: String,
    adUnit: ADUnitPlacements,
    dismissible: Boolean,
    onLoaded: ((InterAdPair) -> Unit)?,
    onDismissed: (() -> Unit)?,
    onFailed: (() -> Unit)?,
    remoteKey: String,
) {
    if (AdHelpersKt.isSubscribed(context) || AdHelpersKt.getRemoteBoolean(remoteKey) != true) {
        Log.e("TAG", "$adName : skipped")
        onFailed?.invoke()
        return
    }
    val adUnitId = adUnit.adUnitIDAM?.let { context.getString(it.toInt()) }
    if (adUnitId == null) {
        onFailed?.invoke()
        return
    }
    Log.e("TAG", "$adName : called")
    InterstitialAd.load(
        context,
        adUnitId,
        AdRequest.Builder().build(),
        InterAdLoadCallback(context, adUnit, adName, onFailed, onDismissed, onLoaded, dismissible)
    )
}
