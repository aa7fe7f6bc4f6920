/*
 * Ends the zoom-out step by resetting the star images and starting a rotate-out and rotate-back
 * pair. The first four stars get the normal drawable and the animated star gets the selector
 * drawable. Two fresh FloatRefs are shared by a RotationRunnable posted at once and a
 * RotateStarTask posted 300 ms later, which sets them to 70 and 0 for the return rotation.
 */
package app.dialog;

import ac.voicenote.voicerecorder.audio.R;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import anim.RotationRunnable;
import internal.FloatRef;
import rating.RateUsBinding;

public final class StarResetListener implements Animation.AnimationListener {

    public final RateUsDialogFragment fragment;

    public StarResetListener(RateUsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        /*
         Reset stars to normal state and trigger additional animations
         */

        RateUsDialogFragment dialog = fragment;

        // binding is read again before each use, so a null binding skips every post below and
        // hands setStarImage a null view.
        RateUsBinding firstBinding = dialog.binding;

        ImageView firstStar = (firstBinding != null) ? firstBinding.firstStar : null;
        dialog.setStarImage(firstStar, R.drawable.ic_rate_star_normal);

        RateUsBinding thirdBinding = dialog.binding;

        ImageView thirdStar = (thirdBinding != null) ? thirdBinding.thirdStar : null;
        dialog.setStarImage(thirdStar, R.drawable.ic_rate_star_normal);

        RateUsBinding fourthBinding = dialog.binding;

        ImageView fourthStar = (fourthBinding != null) ? fourthBinding.fourthStar : null;
        dialog.setStarImage(fourthStar, R.drawable.ic_rate_star_normal);

        RateUsBinding secondBinding = dialog.binding;

        ImageView secondStar = (secondBinding != null) ? secondBinding.secondStar : null;
        dialog.setStarImage(secondStar, R.drawable.ic_rate_star_normal);

        RateUsBinding animatedBinding = dialog.binding;

        ImageView animatedStar = (animatedBinding != null) ? animatedBinding.animatedStar : null;
        dialog.setStarImage(animatedStar, R.drawable.light_star_selector);

        // Both tasks receive the same FloatRef objects, so values written by one are seen by the
        // other.
        final FloatRef fromDegrees = new FloatRef();
        final FloatRef toDegrees = new FloatRef();

        /*
         Post the rotation, then the rotation back after a delay
         */

        RateUsBinding postBinding = dialog.binding;

        View postView = (postBinding != null) ? postBinding.animatedStar : null;
        if (postView != null) {
            postView.post(new RotationRunnable(fromDegrees, toDegrees, dialog, 2));
        }

        RateUsBinding delayedBinding = dialog.binding;

        View delayedView = (delayedBinding != null) ? delayedBinding.animatedStar : null;
        if (delayedView != null) {
            // Posted to the same view's queue after a 300 ms delay, so it runs after the
            // RotationRunnable posted just above.
            delayedView.postDelayed(new RotateStarTask(fromDegrees, toDegrees, dialog), 300);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
