/*
 * Turns a flow of nullable ProductDetails into a flow of nullable BillingPlan: each collect
 * subscribes upstream through a new BillingMapCollector, which converts every element and forwards
 * it.
 */
package app.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BillingFlowMapper(private val upstream: Flow<com.android.billingclient.api.ProductDetails?>,
    private val purchaseHelper: BillingController) : Flow<BillingPlan?> {
    override suspend fun collect(collector: FlowCollector<BillingPlan?>) {
        upstream.collect(
            BillingMapCollector(
                collector,
                purchaseHelper
            )
        )
    }


}
