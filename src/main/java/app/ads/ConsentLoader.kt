package app.ads

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.ump.UserMessagingPlatform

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

    /**
     * Loads the consent form. The result is published before the callback runs (what the consent kinds of
     * ResultDispatcher.onResult and ActionDispatcher.d do).
     */
    fun load(context: Context) {
        UserMessagingPlatform.loadConsentForm(context, { form ->
            consentState.value = LoadedResult(form)
            successCallback?.invoke()
        }, { error ->
            consentState.value = FailedResult(error)
            fallbackCallback?.invoke()
        })
    }
}
