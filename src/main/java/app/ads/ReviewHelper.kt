/*
 * Holds static helpers for Java callers: a check for validated network access and the start of the
 * Play in-app review flow. reviewRequested is a shared flag exposed as a plain static field.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewManagerFactory

object ReviewHelper {
    @JvmField
    var reviewRequested: Boolean = false

    @JvmStatic
    fun isConnected(activity: Activity): Boolean {
        try {
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // There is no active network when getNetworkCapabilities gives null, so the check
            // returns false then, and also when the network is not validated.
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is also reached after any exception, so a failed lookup counts as offline.
        return false
    }

    @JvmStatic
    fun requestReview(activity: FragmentActivity) {
        Log.e("Chachu", "Rate Us Button-1->")

        val context = activity.applicationContext ?: activity

        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        // The request completes asynchronously, and ReviewCompleteListener gets the manager and
        // activity to handle its result.
        request.addOnCompleteListener(ReviewCompleteListener(manager, activity, null))
    }

}
