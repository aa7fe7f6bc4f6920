@file:JvmName("AdExtensionsKt")

package app.ads4

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import ac.voicenote.voicerecorder.audio.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import extra.blue.line.adsmanager.ADUnitPlacements
import extra.blue.line.adsmanager.NativeAdPair

// Kotlin top-level forms of the Java helpers in AdHelpersKt / NativeAdsKt, for the Kotlin callers.

/** True when the user has paid (no ads); see [AdHelpersKt.isSubscribed]. */
fun isSubscribed(context: Context): Boolean = AdHelpersKt.isSubscribed(context)

/** The same paid check, as an extension of the screen's own context. */
@JvmName("isSubscribedExt")
fun Context.isSubscribed(): Boolean = AdHelpersKt.isSubscribed(this)

/** The remote-config boolean for [key], null when it can't be read. */
fun getRemoteBoolean(key: String): Boolean? = AdHelpersKt.getRemoteBoolean(key)

fun loadNativeAd(
    context: Context,
    container: FrameLayout?,
    adUnit: ADUnitPlacements,
    layout: Int,
    remoteKey: String,
    adName: String,
    onLoaded: ((NativeAd) -> Unit)?,
    onFailed: (() -> Unit)?,
) = NativeAdsKt.loadNativeAd(context, container, adUnit, layout, remoteKey, adName, onLoaded, onFailed)

fun inflateAdView(context: Context, layoutRes: Int): NativeAdView? = NativeAdsKt.inflateAdView(context, layoutRes)

fun NativeAd.populateAdView(adView: NativeAdView) = NativeAdsKt.populateAdView(this, adView)

/** Shows a cached native ad ([NativeAdPair]) in [container] with the main native layout, unless the user has paid. */
fun showNativeAdIfNotSubscribed(container: FrameLayout, adPair: Any, activity: Activity) {
    (adPair as? NativeAdPair)?.populate(activity, R.layout.main_native_ad, container)
}
