/*
 * Handles activity results for three groups of kind values, casting target to the screen that each
 * branch serves. Kind 5 hides the settings screen's pro view on an OK result. Kind 6, on a
 * HomeFragment, and any other kind, on a TestPlayerFragment, share one gate for the rate-us bottom
 * sheet. The sheet opens only while ReviewHelper.reviewRequested is false and the stored settings
 * say the app is not rated, and the flag is then set so later results skip it. Kind 6 also
 * requires RecorderService.unusedFlag to be false, and when RecorderService.isStopped is true it
 * goes on to show the saved recording.
 */
package app.callbacks

import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ads.ReviewHelper
import app.dialog.RateUsDialogFragment
import app.player.HomeFragment
import com.elreza.timer.fragments.TestPlayerFragment
import app.recording.SettingsStore
import com.elreza.timer.activities.MainActivity
import com.elreza.timer.activities.SettingsActivity
import com.elreza.timer.services.RecorderService

class DispatchCallback(
    val kind: Int,
    val target: Any
) : ActivityResultCallback<ActivityResult> {


    override fun onActivityResult(
        result: ActivityResult
    ) {
        when (kind) {
            5 -> {
                target as SettingsActivity

                // Only Activity.RESULT_OK (-1) hides the view, and the result's data is never
                // read.
                if (result.resultCode == -1) {
                    target.binding.idPro.visibility = View.GONE
                }
            }

            6 -> {
                target as HomeFragment

                Log.e(
                    "alfatage",
                    " -------------------01 " + target.isNewDay() + " " + RecorderService.unusedFlag + ": "
                )

                // Both arms run the same rate-us gate. Only the stopped arm then shows the saved
                // recording through MainActivity; that cast throws if the fragment's activity is
                // null or of another type.
                if (RecorderService.isStopped) {
                    Log.e(
                        "alfatage",
                        " -------------------02 " + target.isNewDay() + " " + RecorderService.unusedFlag + ": "
                    )
                    if (!RecorderService.unusedFlag) {
                        // Show the rate-us sheet only once
                        if (!ReviewHelper.reviewRequested) {
                            val context = target.context
                            // A detached fragment has a null context. In that case no sheet is
                            // shown and the flag stays false, so a later result can try again.
                            if (context != null &&
                                !SettingsStore.getInstance(context).isRated()
                            ) {
                                target.activity
                                    ?.supportFragmentManager?.let {
                                        RateUsDialogFragment(null, 2)
                                            .show(
                                                it,
                                                "RateUsBottomSheet"
                                            )
                                    }
                                // The flag is set even when the activity or its fragment manager
                                // is null and no sheet was actually shown.
                                ReviewHelper.reviewRequested =
                                    true
                            }
                        }
                    }

                    (target.activity as MainActivity).showSavedRecording()
                }
                else {
                    if (!RecorderService.unusedFlag) {
                        if (!ReviewHelper.reviewRequested) {
                            val context = target.context
                            if (context != null &&
                                !SettingsStore.getInstance(context).isRated()
                            ) {
                                target.activity
                                    ?.supportFragmentManager?.let {
                                        RateUsDialogFragment(null, 2)
                                            .show(
                                                it,
                                                "RateUsBottomSheet"
                                            )
                                    }
                                ReviewHelper.reviewRequested =
                                    true
                            }
                        }
                    }
                }
            }

            else -> {
                target as TestPlayerFragment

                // checkData runs on every result in this branch, before the rate-us gate and
                // whatever that gate decides.
                target.checkData()
                if (!ReviewHelper.reviewRequested) {
                    val context = target.context
                    if (context != null &&
                        !SettingsStore.getInstance(context).isRated()
                    ) {
                        target.activity
                            ?.supportFragmentManager?.let {
                                RateUsDialogFragment(null, 2)
                                    .show(
                                        it,
                                        "RateUsBottomSheet"
                                    )
                            }
                        ReviewHelper.reviewRequested =
                            true
                    }
                }
            }
        }
    }

}
