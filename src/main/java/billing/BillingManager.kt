/*
 * Keeps Google Play Billing connected for one context, and stores whether the user has paid in
 * shared preferences. Once the client connects, it requests owned subscriptions and subscription
 * product details. Owned purchases go through processPurchases, which writes the paid flag and the
 * purchase token. Product details go to StateFlows, one per known product id, for the UI to
 * observe. launchBillingFlow starts a purchase, and Play answers in onPurchasesUpdated, which
 * acknowledges each non-pending purchase on a background coroutine and then re-runs the purchase
 * processing.
 */
package billing

import ac.voicenote.voicerecorder.audio.R
import android.app.Activity
import android.content.Context

import catalog.Products

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import kotlin.coroutines.resume
import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import app.prefs.PreferenceHolder
import logging.DebugLogger

/** Whether the subscription products were found in Play. */
enum class ProductsState { NOT_LOADED, EMPTY, LOADED }

class BillingManager(context: Context) : PurchasesUpdatedListener, BillingClientStateListener,
    PurchasesResponseListener, ProductDetailsResponseListener {

    /**
     * A SupervisorJob means one failing acknowledgement coroutine does not cancel the others; the
     * IO dispatcher keeps the suspending retry loop off the billing callback thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // The paid state lives in the default preferences (PreferenceHolder) under
    // R.string.PREF_IS_SUBSCRIBED, where app.ads4.AdHelpersKt.isSubscribed reads it.
    val preferences = PreferenceHolder(context)
    private val subscribedKey = context.getString(R.string.PREF_IS_SUBSCRIBED)

    /**
     * Last list handed to processPurchases, compared by list equality so that a repeated identical
     * answer writes nothing.
     */
    private var lastPurchases: List<Purchase>? = null
    /**
     * Latches true once a usable token has been stored; from then on processPurchases returns at
     * once, so the paid flag is not set back to false while this instance lives.
     */
    private var purchasesProcessed = false

    /**
     * Starts as NOT_LOADED and changes only after a successful product-details answer: EMPTY for
     * an empty list, LOADED otherwise.
     */
    private val productsState = MutableStateFlow(ProductsState.NOT_LOADED)
    /**
     * The product flows stay null until details with the matching type and id arrive, and an EMPTY
     * answer leaves earlier values in place.
     */
    private val yearlyProduct = MutableStateFlow<ProductDetails?>(null)
    private val weeklyProduct = MutableStateFlow<ProductDetails?>(null)
    private val monthlyProduct = MutableStateFlow<ProductDetails?>(null)
    private val removeAdsProduct = MutableStateFlow<ProductDetails?>(null)

    val products: StateFlow<ProductsState> = productsState.asStateFlow()
    val yearlyProductLive: StateFlow<ProductDetails?> = yearlyProduct.asStateFlow()
    val weeklyProductLive: StateFlow<ProductDetails?> = weeklyProduct.asStateFlow()
    val monthlyProductLive: StateFlow<ProductDetails?> = monthlyProduct.asStateFlow()
    val removeAdsProductLive: StateFlow<ProductDetails?> = removeAdsProduct.asStateFlow()

    /**
     * Passing this as the listener routes every purchase result, including ones from
     * launchBillingFlow, into onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Run after a successful, non-empty purchase update has been processed, on whatever thread
     * Play delivers the callback.
     */
    var purchaseCallback: (() -> Unit)? = null

    /**
     * Placed after billingClient, because Kotlin runs initializers in declaration order and the
     * client must exist before startConnection.
     */
    init {
        // Answers in onBillingSetupFinished (BILLING_UNAVAILABLE when no Play store can be bound).
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val code = billingResult.responseCode
        val message = billingResult.debugMessage
        DebugLogger.tag("BillingManager")
        DebugLogger.d("onBillingSetupFinished, ($code, $message)")
        // Only a successful setup triggers the two queries; any other code is just logged, and the
        // flows keep their current values.
        if (code == 0) {
            queryPurchases()
            queryProductDetails()
        }
    }

    override fun onBillingServiceDisconnected() {
        DebugLogger.tag("BillingManager")
        DebugLogger.e("onBillingServiceDisconnected")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        DebugLogger.tag("BillingManager")
        DebugLogger.d("onPurchasesUpdated: $responseCode $debugMessage")
        when (responseCode) {
            0 -> {
                // A null or empty list reaches processPurchases as null, which skips the whole
                // list?.let block, so no preference is written.
                if (list.isNullOrEmpty()) {
                    processPurchases(null)
                } else {
                    // Acknowledging runs concurrently with the processPurchases call below, so the
                    // paid flag can be written before Play confirms the acknowledgement.
                    scope.launch {
                        list.forEach { purchase ->
                            // pending purchases are skipped
                            if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                                acknowledgePurchase(purchase.purchaseToken)
                            }
                        }
                    }
                    processPurchases(list)
                    purchaseCallback?.invoke()
                }
            }

            1 -> {
                DebugLogger.tag("BillingManager")
                DebugLogger.d("onPurchasesUpdated: User canceled the purchase")
            }

            7 -> {
                DebugLogger.tag("BillingManager")
                DebugLogger.d("onPurchasesUpdated: The user already owns this item")
            }

            5 -> {
                DebugLogger.tag("BillingManager")
                DebugLogger.e("onPurchasesUpdated: Developer error means that Google Play " + "does not recognize the configuration. If you are just getting started, " + "make sure you have configured the application correctly in the " + "Google Play Console. The product ID must match and the APK you " + "are using must be signed with release keys."
                )
            }
        }
    }

    /**
     * Answers queryPurchases, so only SUBS purchases arrive here; a failed query leaves the stored
     * flag untouched.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: MutableList<Purchase>) {
        if (billingResult.responseCode == 0) {
            processPurchases(purchasesList)
        } else {
            DebugLogger.tag("BillingManager")
            DebugLogger.e("onQueryPurchasesResponse: ${billingResult.responseCode}, ${billingResult.debugMessage}")
        }
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, list: MutableList<ProductDetails>) {
        val code = billingResult.responseCode
        val message = billingResult.debugMessage
        DebugLogger.tag("BillingManager")
        DebugLogger.d("onProductDetailsResponse, ($code, $message)")
        when (code) {
            0 -> {
                processProductDetails(list)
            }
        }
    }

    private fun processProductDetails(productDetailsList: MutableList<ProductDetails>) {
        val prodState = productsState
        // The list parameter is non-null, so this branch covers only the empty case.
        if (productDetailsList.isNullOrEmpty()) {
            DebugLogger.tag("BillingManager")
            DebugLogger.e("processProductDetails: Found null ProductDetails. Check to see if the products you requested are correctly published in the Google Play Console.")
            prodState.value = ProductsState.EMPTY
            updateProductStates(emptyList())
        } else {
            prodState.value = ProductsState.LOADED
            updateProductStates(productDetailsList)
            productDetailsList.forEach {
                DebugLogger.d("processProductDetails, ${it.productId}:\n$it")
            }
        }
    }

    /**
     * Unknown types or ids are ignored; for example, a "subs" product with id "daily" updates no
     * flow.
     */
    private fun updateProductStates(list: List<ProductDetails>) {
        list.forEach { productDetails ->
            when (productDetails.productType) {
                "subs" -> {
                    when (productDetails.productId) {
                        "yearly" -> yearlyProduct.value = productDetails
                        "monthly" -> monthlyProduct.value = productDetails
                        "weekly" -> weeklyProduct.value = productDetails
                    }
                }

                "inapp" -> {
                    when (productDetails.productId) {
                        "remove_ads" -> removeAdsProduct.value = productDetails
                    }
                }
            }
        }
    }

    private fun processPurchases(list: MutableList<Purchase>?) {
        if (purchasesProcessed) {
            return
        }
        DebugLogger.tag("BillingManager")
        DebugLogger.d("processPurchases: " + list?.size + " purchase(s)")
        // A null list ends here silently, without touching lastPurchases or preferences.
        list?.let { purchases ->
            val purchaseCacheStateChanged = purchases != lastPurchases
            lastPurchases = purchases
            if (!purchaseCacheStateChanged) {
                DebugLogger.tag("BillingManager")
                DebugLogger.d("processPurchases: Purchase list has not changed")
                return
            }
            // The first purchase with a non-empty token that is not pending decides the outcome;
            // for example, a pending and a purchased item give the purchased item's token.
            val purchase = purchases.find {
                it.purchaseToken.isNotEmpty() && it.purchaseState != Purchase.PurchaseState.PENDING
            }
            val token = purchase?.purchaseToken

            if (token != null) {
                purchasesProcessed = true
                // Two separate editors are applied one after the other; the flag goes under
                // subscribedKey and the token under "purchase_key".
                preferences.sharedPreferences.edit().putBoolean(subscribedKey, true).apply()
                preferences.sharedPreferences.edit().putString("purchase_key", token).apply()
            } else {
                // With no usable purchase, the flag is cleared and an empty token is stored.
                preferences.sharedPreferences.edit().putBoolean(subscribedKey, false).apply()
                preferences.sharedPreferences.edit().putString("purchase_key", "").apply()
            }
        }
    }

    private fun queryPurchases() {
        DebugLogger.tag("BillingManager")
        DebugLogger.d("queryingProductPurchases")
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), this
        )
    }

    private fun queryProductDetails() {
        DebugLogger.tag("BillingManager")
        DebugLogger.d("queryingProductDetails")
        // One request entry is built for each id in Products.subscriptionIds, all typed SUBS.
        val products = ArrayList<QueryProductDetailsParams.Product>()
        for (productId in Products.subscriptionIds) {
            products.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params, this)
    }

    /**
     * Returns true when Play reports success (0) or already-owned (7), and false once retries run
     * out or a non-retryable code arrives.
     */
    private suspend fun acknowledgePurchase(purchaseToken: String): Boolean {
        val maxRetry = 3
        val initialRetryDelay = 500L
        val backoffFactor = 2

        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()

        // The delay grows as 500 * 2^try: 1000 ms after the first retryable failure, 2000 ms after
        // the second and 4000 ms after the third. That last wait still runs before the loop ends
        // and false is returned.
        for (retryingCount in 1..maxRetry) {
            // waits for Play's answer to this try
            val response: BillingResult = suspendCancellableCoroutine { continuation ->
                billingClient.acknowledgePurchase(params, AcknowledgePurchaseResponseListener { billingResult ->
                    if (continuation.isActive) continuation.resume(billingResult)
                })
            }
            val code = response.responseCode

            when {
                code == 0 -> {
                    DebugLogger.tag("BillingManager")
                    DebugLogger.d("Acknowledge success - token: $purchaseToken")
                    return true
                }
                code == 7 -> {
                    DebugLogger.tag("BillingManager")
                    DebugLogger.e("Token $purchaseToken is already owned.")
                    return true
                }
                // Codes 6 and -1 take the backoff path; a code that matches no branch falls out of
                // the when and retries at once without waiting.
                listOf(6, -1).contains(code) -> {
                    val delayTime = initialRetryDelay * backoffFactor.toDouble().pow(retryingCount).toLong()
                    if (delayTime > 0) delay(delayTime)
                    if (retryingCount < maxRetry) {
                        DebugLogger.tag("BillingManager")
                        DebugLogger.d("Retrying($retryingCount) to acknowledge for token $purchaseToken - code: ${response.responseCode}, message: ${response.debugMessage}")
                    }
                }
                // Any of these codes ends the loop after one log line, with no further tries.
                listOf(2, 3, 5).contains(code) || listOf(4, -2, 8, 1).contains(code) -> {
                    DebugLogger.tag("BillingManager")
                    DebugLogger.e("Failed to acknowledge for token $purchaseToken - code: ${response.responseCode}, message: ${response.debugMessage}")
                    break
                }
            }
        }
        return false
    }

    companion object {
        /**
         * Volatile makes a write of the shared instance from one thread visible to readers on
         * other threads.
         */
        @Volatile
        @JvmField
        var instance: BillingManager? = null
    }

    /** Opens Play's purchase screen for the product (its first offer); Play answers in onPurchasesUpdated. */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails): BillingResult {
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        // For subscriptions the first offer's token is attached. When subscriptionOfferDetails is
        // null, as for one-time products, no token is set.
        productDetails.subscriptionOfferDetails?.firstOrNull()?.let { productParams.setOfferToken(it.offerToken) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        // The returned result only reports whether the flow could start; the purchase outcome
        // comes later through onPurchasesUpdated.
        return billingClient.launchBillingFlow(activity, params)
    }
}
