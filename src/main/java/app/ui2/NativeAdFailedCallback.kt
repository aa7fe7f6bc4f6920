package app.ui2

import android.view.View
import com.elreza.timer.activities.MainActivity

/** The main screen's native ad did not load: its container is hidden. */
class NativeAdFailedCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.adContainer.visibility = View.GONE
    }
}
