package billinghelpers

/** Told when the purchases change (a purchase went through), so the screen can refresh. */
interface BillingListener {
    fun onBillingUpdated()
}
