/*
 * Shows a loading layout, then after resuming picks a stored interstitial from the application
 * object by the intent's InterAdKey, shows it and closes. Clearing resumed and cancelling the
 * timer in onPause keep it from showing while the screen is in the background.
 */
package com.elreza.timer

import ac.voicenote.voicerecorder.audio.R
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import app.ui2.BaseActivity

class ShowInterAdActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ad_loading_dialog_view)
    }

    /**
     * Left empty so the back key cannot close the screen before the ad is shown.
     */
    override fun onBackPressed() {
    }

    override fun onPause() {
        resumed = false
        finishTimer.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        Log.e("TAG", "onFinish------>2")

        finishTimer.start()
    }

    var resumed = false

    // Finishes right after the activity resumes: shows the pending interstitial and closes.
    val finishTimer = object : CountDownTimer(0, 500) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            if (resumed) {
                Log.e("TAG", "onFinish------>3: ")
                // Key 0 uses the primary pair and 1 the secondary; a missing key reads as -1, so
                // nothing is shown and the screen just finishes.
                if (
                    intent?.getIntExtra("InterAdKey", -1) == DEFAULT_CODE
                ) {
                    val haPair = (application as App).interAdPair
                    haPair?.showAd(this@ShowInterAdActivity, false)
                    (application as App).interAdPair = null
                } else if (intent?.getIntExtra("InterAdKey", -1) == 1) {
                    val haPair = (application as App).interAdPairSecondary
                    haPair?.showAd(this@ShowInterAdActivity, false)
                    (application as App).interAdPairSecondary = null
                }
                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
