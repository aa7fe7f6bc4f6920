package extra.blue.line.adsmanager.adunits

import androidx.annotation.Keep

/** Ad settings the app-open manager reads: the remote-config switch for app-open ads. */
@Keep
object AdUnits {
    const val APP_OPEN_REMOTE_KEY = "load_app_open_ad"
}
