package com.elreza.timer.activities

import ac.voicenote.voicerecorder.audio.R
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ads4.AdHelpersKt
import app.billing.BillingController
import app.billing.BillingFlowMapper
import app.listeners.BaseActivity
import billinghelpers.BillingListener
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Subscription screen: one row per plan with the price text BillingController.toBillingPlan makes, a buy
 * button (Play's purchase flow through BillingManager) and a close button. After a purchase it returns
 * RESULT_OK; opened from the splash (extra "splash" = true) it goes on to the main screen itself.
 */
class billingActivity : BaseActivity(), BillingListener {

    lateinit var controller: BillingController

    /** The product the buy button buys: the tapped row's, the yearly plan at first. */
    var selectedProduct: StateFlow<ProductDetails?>? = null

    private val fromSplash get() = intent.getBooleanExtra("splash", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_billing)
        controller = BillingController(this, this)
        val manager = controller.billingManager
        val rows = listOf(
            Triple(view(R.id.billing_plan_weekly), R.string.billing_plan_weekly, manager.weeklyProductLive),
            Triple(view(R.id.billing_plan_monthly), R.string.billing_plan_monthly, manager.monthlyProductLive),
            Triple(view(R.id.billing_plan_yearly), R.string.billing_plan_yearly, manager.yearlyProductLive),
        )
        for ((row, label, product) in rows) {
            val plans = if (product === manager.yearlyProductLive) controller.purchaseHelper else BillingFlowMapper(product, controller)
            lifecycleScope.launch {
                plans.collect { plan -> row.text = getString(R.string.billing_plan_row, getString(label), plan?.fullText) }
            }
            row.setOnClickListener {
                selectedProduct = product
                rows.forEach { it.first.isSelected = it.first === row }
            }
        }
        selectedProduct = manager.yearlyProductLive
        rows.last().first.isSelected = true
        view(R.id.billing_buy).setOnClickListener {
            val details = selectedProduct?.value ?: return@setOnClickListener
            manager.launchBillingFlow(this, details)
        }
        view(R.id.billing_close).setOnClickListener { goOn() }
    }

    private fun view(id: Int): TextView = findViewById<TextView>(id)!!

    /** A purchase went through (BillingManager has stored the paid state): report it and leave. */
    override fun onBillingUpdated() {
        runOnUiThread {
            if (AdHelpersKt.isSubscribed(this)) {
                setResult(RESULT_OK)
                goOn()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        goOn()
    }

    /** Leaves the screen; opened from the splash, it starts the main screen first. */
    private fun goOn() {
        if (isFinishing) return
        if (fromSplash) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }
}
