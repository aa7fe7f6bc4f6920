package extra.blue.line.adsmanager

import ac.voicenote.voicerecorder.audio.R
import androidx.annotation.Keep
import com.google.android.gms.ads.AdSize

/** Banner placements: the AdMob unit id (a string resource) and a fixed size, null for the adaptive size. */
@Keep
enum class BannerADUnit(
    val adUnitIDAM: Number?,
    val adSizeAM: AdSize? = null,
) {
    bannerAdResponse(R.string.banner_am),
}
