/*
 * Runs two kinds of callback and picks the behaviour from the integer kind, casting target to the
 * type that branch expects. An activity result with kind 6 acts only when has_rate is true: the
 * user then sees the interstitial screen or goes straight to the saved recording. Kind 7 asks the
 * last TestPlayerFragment on the settings screen to recheck its data. Any other kind hides the pro
 * view when the result is OK. A consent form load failure calls the loader's fallback and then
 * publishes a FailedResult to its consentState.
 */
package app.callbacks

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ads.ConsentLoader
import app.ads.FailedResult
import app.helpers.ActivityHelper
import com.elreza.timer.fragments.TestPlayerFragment
import com.elreza.timer.App
import com.elreza.timer.ShowInterAdActivity
import com.elreza.timer.activities.MainActivity
import com.elreza.timer.activities.SettingsActivity
import com.elreza.timer.activities.overloads.PlayRecordingActivity
import extra.blue.line.adsmanager.InterDelayTimer
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Whoever creates this object must pair kind and target correctly. If the target's type does not
 * match the branch chosen by kind, the cast at the top of that branch throws ClassCastException.
 */
class DelegatingCallback(
    val kind: Int,
    val target: Any
) : UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ActivityResultCallback<ActivityResult> {


    override fun onActivityResult(
        result: ActivityResult
    ) {
        when (kind) {
            6 -> {
                target as MainActivity

                val sharedPreferences =
                    ActivityHelper.getInstance(target).preferences

                val hasRate =
                    sharedPreferences.getBoolean("has_rate", false)
                // Nothing happens unless has_rate is stored as true; a missing key reads as false,
                // so a first run with no saved value does nothing here.
                if (hasRate) {
                    Log.e(
                        "TAG",
                        "onFinish------>3: isDelaySpent before " + (target.application as App).interAdPairSecondary
                    )

                    // The interstitial path needs two things: the delay check must pass and
                    // App.interAdPairSecondary must be non-null. If either fails, the saved
                    // recording is shown directly instead.
                    if (InterDelayTimer.isDelaySpent(false) &&
                        (target.application as App).
                        interAdPairSecondary != null) {
                        Log.e("TAG", "onFinish------>3: isDelaySpent after")

                        val intent = Intent(
                            target,
                            ShowInterAdActivity::class.java
                        ).apply {
                            putExtra(
                                "InterAdKey",
                                1
                            )
                        }
                        target.startActivity(intent)


                    } else {
                        target.showSavedRecording()
                    }
                }
            }

            7 -> {
                target as SettingsActivity

                val childFragments =
                    target.supportFragmentManager.fragments
                // Refresh the topmost player fragment, if any
                val testPlayerFragment = childFragments
                    .lastOrNull { it is TestPlayerFragment } as TestPlayerFragment?
                testPlayerFragment?.checkData()
            }

            else -> {
                target as PlayRecordingActivity

                val resultCode =
                    result.resultCode
                // The value -1 is Activity.RESULT_OK. Canceled or any other result code leaves the
                // view as it was, and the result's intent data is never read.
                if (resultCode == -1) {
                    // Hide the pro view after an OK result
                    target.binding.idPro.visibility = View.GONE

                }
            }
        }
    }

    override fun onConsentFormLoadFailure(
        formError: FormError
    ) {
        val consentLoader =
            target as ConsentLoader
        // The fallback runs before the state changes, so observers of consentState see the
        // FailedResult only after the fallback call has returned.
        consentLoader.fallbackCallback?.invoke()
        val failedState =
            FailedResult(
                formError
            )
        consentLoader.consentState.value = failedState
        Log.e("mytage ", "$formError : ")
    }

}
