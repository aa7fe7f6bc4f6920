package extra.blue.line.adsmanager

import androidx.annotation.Keep

/** Which networks a placement loads from. */
@Keep
enum class AdPriority {
    ADMOB,
    ADMOB_FACEBOOK,
}
