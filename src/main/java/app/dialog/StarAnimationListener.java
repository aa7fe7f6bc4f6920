/*
 * Chains the star animations: when the animation it listens to ends, the dialog's zoomOutAnimation
 * is started on the animated star and given a StarResetListener, which runs the reset step when
 * the zoom-out finishes.
 */
package app.dialog;

import android.view.View;
import android.view.animation.Animation;

import rating.RateUsBinding;

public final class StarAnimationListener implements Animation.AnimationListener {

    public final RateUsDialogFragment fragment;

    public StarAnimationListener(RateUsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        RateUsDialogFragment dialog = fragment;

        /*
         Start the zoom out animation on the star once this one ends
         */

        RateUsBinding rateBinding = dialog.binding;

        View starView = (rateBinding != null) ? rateBinding.animatedStar : null;
        // If binding is null the zoom-out is not started, though the listener is still attached to
        // it.
        if (starView != null) {
            starView.startAnimation(dialog.zoomOutAnimation);
        }

        Animation zoomOut = dialog.zoomOutAnimation;
        if (zoomOut != null) {
            zoomOut.setAnimationListener(new StarResetListener(dialog));
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
