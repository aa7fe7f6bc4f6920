package app.ads

import androidx.lifecycle.MutableLiveData

/**
 * The consent form's load result: [consentState] holds [LoadedResult] (the form to show) or
 * [FailedResult]; [successCallback] / [fallbackCallback] run after a load succeeds / fails.
 */
class ConsentLoader {
    @JvmField
    val consentState = MutableLiveData<Any>()

    @JvmField
    var successCallback: (() -> Unit)? = null

    @JvmField
    var fallbackCallback: (() -> Unit)? = null
}
