package billing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils

import catalog.Products

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.f
import com.google.android.gms.internal.play_billing.c4_2
import com.google.android.gms.internal.play_billing.t_2

import kotlin.math.pow

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import s2.n_2
import s2.p_2
import s2.r_2
import s2.v_2

import settings.AppPreferences

import uc.a0_2
import uc.n0_2

import xc.i_2

import zb.k_2

class BillingManager(context: Context) : s2.e_2, s2.b_2, s2.c_2, s2.d_2 {

    private val scope = a0_2.a(a0.a_2.c().R(n0_2.a))
    val preferences = AppPreferences(context)

    private var lastPurchases: List<Purchase>? = null
    private var purchasesProcessed = false

    private val productsState = b2.a_2.c(b2.a_2.v)
    private val yearlyProduct = b2.a_2.c<d_2?>(null)
    private val weeklyProduct = b2.a_2.c<d_2?>(null)
    private val monthlyProduct = b2.a_2.c<d_2?>(null)
    private val removeAdsProduct = b2.a_2.c<d_2?>(null)

    val products = i_2(productsState)
    val yearlyProductLive: i_2<d_2?> = i_2(yearlyProduct)
    val weeklyProductLive: i_2<d_2?> = i_2(weeklyProduct)
    val monthlyProductLive: i_2<d_2?> = i_2(monthlyProduct)
    val removeAdsProductLive: i_2<d_2?> = i_2(removeAdsProduct)

    private val billingClient: a_2 = a_2(context, this)

    var purchaseCallback: lc.a_2<k_2>? = null

    init {
        if (billingClient.k()) {
            t_2.d("BillingClient", "Service connection is valid. No need to re-initialize.")
            billingClient.w.b(androidx.activity.a0_2.q(6))
            b(f.i)
        } else run {
            // error code reported when the billing service cannot be bound
            var errorCode = 1
            val result: c_2
            when {
                billingClient.q == 1 -> {
                    t_2.e("BillingClient", "Client is already in the process of connecting to billing service.")
                    result = f.d
                    billingClient.w.a(androidx.activity.a0_2.o(37, 6, result))
                }

                billingClient.q != 3 -> {
                    billingClient.q = 1
                    val receiverHolder = billingClient.u
                    val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                    filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                    val broadcastManager = receiverHolder.s as n_2
                    val appContext = receiverHolder.q as Context
                    if (!broadcastManager.c) {
                        val receiver = broadcastManager.d.s as n_2
                        if (Build.VERSION.SDK_INT >= 33) {
                            appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
                        } else {
                            appContext.registerReceiver(receiver, filter)
                        }
                        broadcastManager.c = true
                    }
                    t_2.d("BillingClient", "Starting in-app billing setup.")
                    billingClient.y = s2.i_2(billingClient, this)
                    val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                    intent.setPackage("com.android.vending")
                    val services = billingClient.v.packageManager.queryIntentServices(intent, 0)
                    if (services != null && !services.isEmpty()) {
                        val serviceInfo = services[0].serviceInfo
                        if (serviceInfo != null) {
                            val packageName = serviceInfo.packageName
                            val name = serviceInfo.name
                            if ("com.android.vending" == packageName && name != null) {
                                val bindIntent = Intent(intent)
                                bindIntent.component = ComponentName(packageName, name)
                                bindIntent.putExtra("playBillingLibraryVersion", billingClient.s)
                                if (billingClient.v.bindService(bindIntent, billingClient.y, Context.BIND_AUTO_CREATE)) {
                                    t_2.d("BillingClient", "Service was bonded successfully.")
                                    return@run
                                }
                                t_2.e("BillingClient", "Connection to Billing service is blocked.")
                                errorCode = 39
                            } else {
                                t_2.e("BillingClient", "The device doesn't have valid Play Store.")
                                errorCode = 40
                            }
                        }
                    } else {
                        errorCode = 41
                    }
                    billingClient.q = 0
                    t_2.d("BillingClient", "Billing service unavailable on device.")
                    result = f.c
                    billingClient.w.a(androidx.activity.a0_2.o(errorCode, 6, result))
                }

                else -> {
                    t_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                    result = f.j
                    billingClient.w.a(androidx.activity.a0_2.o(38, 6, result))
                }
            }
            b(result)
        }
    }

    override fun b(billingResult: c_2) {
        val code = billingResult.a
        val message = billingResult.b
        wd.a_2.a.f("BillingManager")
        wd.a_2.a.a("onBillingSetupFinished, ($code, $message)")
        if (code == 0) {
            queryPurchases()
            queryProductDetails()
        }
    }

    override fun e() {
        wd.a_2.a.f("BillingManager")
        wd.a_2.a.b("onBillingServiceDisconnected")
    }

    override fun a(billingResult: c_2, list: MutableList<Purchase>?) {
        val responseCode = billingResult.a
        val debugMessage = billingResult.b
        wd.a_2.a.f("BillingManager")
        wd.a_2.a.a("onPurchasesUpdated: $responseCode $debugMessage")
        when (responseCode) {
            0 -> {
                if (list.isNullOrEmpty()) {
                    processPurchases(null)
                } else {
                    scope.launch {
                        list.forEach { purchase ->
                            // purchases in raw state 4 are skipped
                            if (purchase.c.optInt("purchaseState", 1) != 4) {
                                acknowledgePurchase(purchase.purchaseToken)
                            }
                        }
                    }
                    processPurchases(list)
                    purchaseCallback?.b()
                }
            }

            1 -> {
                wd.a_2.a.f("BillingManager")
                wd.a_2.a.d("onPurchasesUpdated: User canceled the purchase")
            }

            7 -> {
                wd.a_2.a.f("BillingManager")
                wd.a_2.a.d("onPurchasesUpdated: The user already owns this item")
            }

            5 -> {
                wd.a_2.a.f("BillingManager")
                wd.a_2.a.b("onPurchasesUpdated: Developer error means that Google Play " + "does not recognize the configuration. If you are just getting started, " + "make sure you have configured the application correctly in the " + "Google Play Console. The product ID must match and the APK you " + "are using must be signed with release keys."
                )
            }
        }
    }

    override fun c(billingResult: c_2, purchasesList: MutableList<Purchase>) {
        if (billingResult.a == 0) {
            processPurchases(purchasesList)
        } else {
            wd.a_2.a.f("BillingManager")
            wd.a_2.a.b("onQueryPurchasesResponse: ${billingResult.a}, ${billingResult.b}")
        }
    }

    override fun d(billingResult: c_2, list: MutableList<d_2>) {
        val code = billingResult.a
        val message = billingResult.b
        wd.a_2.a.f("BillingManager")
        wd.a_2.a.a("onProductDetailsResponse, ($code, $message)")
        when (code) {
            0 -> {
                processProductDetails(list)
            }
        }
    }

    private fun processProductDetails(productDetailsList: MutableList<d_2>) {
        val prodState = productsState
        if (productDetailsList.isNullOrEmpty()) {
            wd.a_2.a.f("BillingManager")
            wd.a_2.a.b("processProductDetails: Found null ProductDetails. Check to see if the products you requested are correctly published in the Google Play Console.")
            prodState.setValue(androidx.activity.a0_2.u)
            updateProductStates(ac.p_2.q)
        } else {
            prodState.setValue(a0.a_2.i1)
            updateProductStates(productDetailsList)
            productDetailsList.forEach {
                wd.a_2.a.e("processProductDetails, ${it.c}:\n$it")
            }
        }
    }

    private fun updateProductStates(list: List<d_2>) {
        list.forEach { productDetails ->
            when (productDetails.d) {
                "subs" -> {
                    when (productDetails.c) {
                        "yearly" -> yearlyProduct.setValue(productDetails)
                        "monthly" -> monthlyProduct.setValue(productDetails)
                        "weekly" -> weeklyProduct.setValue(productDetails)
                    }
                }

                "inapp" -> {
                    when (productDetails.c) {
                        "remove_ads" -> removeAdsProduct.setValue(productDetails)
                    }
                }
            }
        }
    }

    private fun processPurchases(list: MutableList<Purchase>?) {
        if (purchasesProcessed) {
            return
        }
        wd.a_2.a.f("BillingManager")
        wd.a_2.a.a("processPurchases: " + list?.size + " purchase(s)")
        list?.let { purchases ->
            val purchaseCacheStateChanged = purchases != lastPurchases
            lastPurchases = purchases
            if (!purchaseCacheStateChanged) {
                wd.a_2.a.f("BillingManager")
                wd.a_2.a.a("processPurchases: Purchase list has not changed")
                return
            }
            val purchase = purchases.find {
                it.purchaseToken.isNotEmpty() && it.c.optInt("purchaseState", 1) != 4
            }
            val token = purchase?.purchaseToken

            if (token != null) {
                purchasesProcessed = true
                android.support.v4.media.a_2.j(preferences.sharedPreferences, "is_subscribe", true)
                preferences.sharedPreferences.edit().putString("purchase_key", token).apply()
            } else {
                android.support.v4.media.a_2.j(preferences.sharedPreferences, "is_subscribe", false)
                preferences.sharedPreferences.edit().putString("purchase_key", "").apply()
            }
        }
    }

    private fun queryPurchases() {
        wd.a_2.a.f("BillingManager")
        wd.a_2.a.a("queryingProductPurchases")
        if (!billingClient.k()) {
            billingClient.w.a(androidx.activity.a0_2.o(2, 9, f.j))
            c(f.j, com.google.android.gms.internal.play_billing.b_2.v)
        } else if (TextUtils.isEmpty("subs")) {
            t_2.e("BillingClient", "Please provide a valid product type.")
            billingClient.w.a(androidx.activity.a0_2.o(50, 9, f.e))
            c(f.e, com.google.android.gms.internal.play_billing.b_2.v)
        } else if (billingClient.p(r_2(billingClient, "subs", this, 1), 30000L, v_2(billingClient, 0, this), billingClient.m()) == null) {
            val errorResult = billingClient.n()
            billingClient.w.a(androidx.activity.a0_2.o(25, 9, errorResult))
            c(errorResult, com.google.android.gms.internal.play_billing.b_2.v)
        }
    }

    private fun queryProductDetails() {
        wd.a_2.a.f("BillingManager")
        wd.a_2.a.a("queryingProductDetails")
        val paramsBuilder = com.android.billingclient.api.e_2.a_2()
        val products = ArrayList<com.android.billingclient.api.e_2.b_2>()
        for (productId in Products.subscriptionIds) {
            val productBuilder = com.android.billingclient.api.e_2.b_2.a_2()
            productBuilder.a = productId
            productBuilder.b = "subs"
            if (productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            products.add(com.android.billingclient.api.e_2.b_2(productBuilder))
        }
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String>()
        for (product in products) {
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsBuilder.a = c4_2.p(products)
        val params = com.android.billingclient.api.e_2(paramsBuilder)

        val result: c_2
        val emptyDetails: ArrayList<d_2>
        if (!billingClient.k()) {
            result = f.j
            billingClient.w.a(androidx.activity.a0_2.o(2, 7, result))
            emptyDetails = ArrayList()
        } else {
            if (billingClient.G) {
                if (billingClient.p(p_2(billingClient, params, this), 30000L, s2.q_2(billingClient, 0, this), billingClient.m()) == null) {
                    val errorResult = billingClient.n()
                    billingClient.w.a(androidx.activity.a0_2.o(25, 7, errorResult))
                    d(errorResult, ArrayList())
                }
                return
            }
            t_2.e("BillingClient", "Querying product details is not supported.")
            result = f.o
            billingClient.w.a(androidx.activity.a0_2.o(20, 7, result))
            emptyDetails = ArrayList()
        }
        d(result, emptyDetails)
    }

    private suspend fun acknowledgePurchase(purchaseToken: String): Boolean {
        val maxRetry = 3
        val initialRetryDelay = 500L
        val backoffFactor = 2

        if (purchaseToken == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val params = s2.a_2(0)
        params.q = purchaseToken

        for (retryingCount in 1..maxRetry) {
            var code = 500
            var response: c_2? = null
            val listener = AcknowledgePurchaseResponseListener { billingResult ->
                code = billingResult.a
                response = billingResult
            }
            if (billingClient.k()) {
                if (TextUtils.isEmpty(params.q)) {
                    t_2.e("BillingClient", "Please provide a valid purchase token.")
                    billingClient.w.a(androidx.activity.a0_2.o(26, 3, f.g))
                    listener.onAcknowledgePurchaseResponse(f.g)
                } else if (billingClient.C) {
                    if (billingClient.p(r_2(billingClient, params, listener, 0), 30000L, s2.s_2(billingClient, 0, listener), billingClient.m()) == null) {
                        val errorResult = billingClient.n()
                        billingClient.w.a(androidx.activity.a0_2.o(25, 3, errorResult))
                        listener.onAcknowledgePurchaseResponse(errorResult)
                    }
                } else {
                    billingClient.w.a(androidx.activity.a0_2.o(27, 3, f.b))
                    listener.onAcknowledgePurchaseResponse(f.b)
                }
            } else {
                billingClient.w.a(androidx.activity.a0_2.o(2, 3, f.j))
                listener.onAcknowledgePurchaseResponse(f.j)
            }

            when {
                code == 0 -> {
                    wd.a_2.a.f("BillingManager")
                    wd.a_2.a.d("Acknowledge success - token: $purchaseToken")
                    return true
                }
                code == 7 -> {
                    wd.a_2.a.f("BillingManager")
                    wd.a_2.a.b("Token $purchaseToken is already owned.")
                    return true
                }
                a0.a_2.O(6, -1).contains(code) -> {
                    val delayTime = initialRetryDelay * backoffFactor.toDouble().pow(retryingCount).toLong()
                    if (delayTime > 0) delay(delayTime)
                    if (retryingCount < maxRetry) {
                        wd.a_2.a.f("BillingManager")
                        wd.a_2.a.e("Retrying($retryingCount) to acknowledge for token $purchaseToken - code: ${response?.a}, message: ${response?.b}")
                    }
                }
                a0.a_2.O(2, 3, 5).contains(code) || a0.a_2.O(4, -2, 8, 1).contains(code) -> {
                    wd.a_2.a.f("BillingManager")
                    wd.a_2.a.b("Failed to acknowledge for token $purchaseToken - code: ${response?.a}, message: ${response?.b}")
                    break
                }
            }
        }
        return false
    }

    companion object {
        @Volatile
        var instance: BillingManager? = null
    }
}
