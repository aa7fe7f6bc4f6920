/*
 * Passes each upstream element, cast to nullable ProductDetails, together with a fallback plan to
 * purchaseHelper.toBillingPlan and emits whatever that returns downstream.
 */
package app.billing

import ac.voicenote.voicerecorder.audio.R
import kotlinx.coroutines.flow.FlowCollector

class BillingMapCollector<T>(
    private val downstream: FlowCollector<BillingPlan?>,
    private val purchaseHelper: BillingController
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val result = value as com.android.billingclient.api.ProductDetails?
        val fallback = BillingPlan(
            "$10",
            "${purchaseHelper.activity.resources.getString(R.string.dummy)}",
            false
        )
        val mapped = purchaseHelper.toBillingPlan(result, fallback)
        downstream.emit(mapped)
    }
}
