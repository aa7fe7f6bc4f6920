package app.ads

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Gets the answer of requestReviewFlow: on success it launches the in-app review flow over [activity];
 * [onFinished] runs when that flow ends (or at once when no review can be shown).
 */
class ReviewCompleteListener(
    private val manager: ReviewManager,
    private val activity: FragmentActivity,
    private val onFinished: (() -> Unit)?,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            manager.launchReviewFlow(activity, task.result).addOnCompleteListener {
                onFinished?.invoke()
            }
        } else {
            Log.e("ReviewHelper", "requestReviewFlow failed: " + task.exception)
            onFinished?.invoke()
        }
    }
}
