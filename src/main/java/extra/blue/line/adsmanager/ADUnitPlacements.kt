package extra.blue.line.adsmanager

import ac.voicenote.voicerecorder.audio.R
import androidx.annotation.Keep
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * The app's full-screen and native ad placements: the AdMob unit id (a string resource), the networks,
 * and for native ads the media aspect ratio and AdChoices corner.
 */
@Keep
enum class ADUnitPlacements(
    override val adUnitIDAM: Number?,
    override val priority: AdPriority = AdPriority.ADMOB,
    val mediaAspectRatio: Int = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY,
    val adChoicesPlacement: Int = NativeAdOptions.ADCHOICES_TOP_RIGHT,
) : ADUnitType {
    SPLASH_INTER_AD_MOB(R.string.splash_inter_am),
    APP_INTER_AD_MOB(R.string.app_inter_am),
    MAIN_NATIVE_AD_MOB(R.string.main_native_am),
    LANGUAGE_NATIVE_AD_MOB(R.string.language_native_am),
}
