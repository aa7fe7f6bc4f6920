/*
 * When the awaited step reports completion, the splash screen moves on through navigateNext, and
 * waitingForAd is cleared afterward.
 */
package app.ui2;

import app.common.CompletionNotifier;
import com.elreza.timer.activities.SplashActivity;

/** Continues from the splash screen once the awaited step completes. */
public final class SplashCallback implements CompletionNotifier.Listener {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onComplete() {
        SplashActivity splashActivity = this.activity;
        mc.j_2.e(splashActivity, "this$0");
        splashActivity.navigateNext();
        // waitingForAd is cleared only after navigateNext returns, so code inside navigateNext
        // still sees the value it had before this call.
        splashActivity.waitingForAd = false;
    }
}
