package extra.blue.line.adsmanager

import androidx.annotation.Keep

/** A placement's ad unit: the type the load callbacks carry (see [ADUnitPlacements]). */
@Keep
interface ADUnitType {
    val adUnitIDAM: Number?
    val priority: AdPriority
}
