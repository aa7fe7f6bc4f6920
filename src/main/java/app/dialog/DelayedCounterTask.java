/*
 * Advances a shared counter in a loop and hands each step to the UI thread. Every pass sleeps,
 * increments the IntRef, and, when host.h() yields a non-null Activity, posts a
 * StrictModeViolationRunnable built from the counter, the number 5 and the fragment.
 */
package app.dialog;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import fragment.strictmode.StrictModeViolationRunnable;
import internal.IntRef;
import internal.Intrinsics;

public final class DelayedCounterTask implements Runnable {
    /**
     * Counts the display value up every 200 ms until it reaches 6, posting an update to the UI thread each step.
     */

    public final IntRef displayValue;
    public final RateUsDialogFragment fragment;

    public DelayedCounterTask(IntRef displayValue, RateUsDialogFragment fragment) {
        this.displayValue = displayValue;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final int checkRating = RateUsDialogFragment.RATING_NONE;

        final IntRef counter = displayValue;
        final Fragment host = fragment;

        Intrinsics.e(counter, "$display_value");
        Intrinsics.e(host, "this$0");
        // As a do-while, one pass always runs: a counter starting at 0 is posted six times (1 to
        // 6), while one already at 6 becomes 7 and stops after a single post.
        do {
            try {
                // Sleeping blocks whatever thread calls run for at least 200 ms per step; an
                // interrupt is only printed and the loop carries on.
                Thread.sleep(200L);
            } catch (final InterruptedException e) {
                e.printStackTrace();
                //thread was interrupted
            }

            counter.element++;

            final Activity activity = host.h();
            if (activity != null) {
                activity.runOnUiThread(
                        new StrictModeViolationRunnable(counter, 5, host)
                );
            }
        } while (counter.element < 6);
    }
}
