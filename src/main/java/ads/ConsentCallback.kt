package ads

/** A screen told when the consent step is over. */
interface ConsentCallback {
    fun onConsentFinished()
}
