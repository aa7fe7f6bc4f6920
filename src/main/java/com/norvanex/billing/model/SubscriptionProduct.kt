/*
 * Holds a subscription offer's period and price, with an optional free-trial period that defaults
 * to none.
 */
package com.norvanex.billing.model

import androidx.annotation.Keep

@Keep
data class SubscriptionProduct(
    val originalOfferPeriod: Period,
    val originalOfferPrice: String,
    val freeTrialPeriod: Period = Period.NonePeriod.INSTANCE
) {

    val isFreeTrialAvailable get() = freeTrialPeriod !is Period.NonePeriod
}
