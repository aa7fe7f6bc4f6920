/*
 * Builds the return rotation of the animated star and schedules follow-up work on the dialog's
 * views. It overwrites the two FloatRefs it shares with the forward rotation to 70 and 0, stores a
 * 300 ms RotateAnimation in dialog.rotateAnimation, then posts x_2(4, dialog) on the star and a
 * mode-1 ViewToggleTask on the root view.
 */
package app.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.lifecycle.x_2;

import internal.FloatRef;
import internal.Intrinsics;
import rating.RateUsBinding;

public final class RotateStarTask implements Runnable {

    public final FloatRef fromDegrees;
    public final FloatRef toDegrees;
    public final RateUsDialogFragment fragment;

    public RotateStarTask(FloatRef fromDegrees, FloatRef toDegrees, RateUsDialogFragment fragment) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int ratingNone = RateUsDialogFragment.RATING_NONE;
        FloatRef from = fromDegrees;
        FloatRef to = toDegrees;
        RateUsDialogFragment dialog = fragment;

        Intrinsics.e(from, "$fromDegrees");
        Intrinsics.e(to, "$toDegrees");
        Intrinsics.e(dialog, "this$0");

        /*
         Rotate back from 70 degrees to 0 degrees
         */
        from.element = 70.0f;
        to.element = 0.0f;

        // The pivot is 0.5 of the view's own width and height, so the star spins around its
        // centre.
        dialog.rotateAnimation = new RotateAnimation(
                from.element,
                to.element,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );

        dialog.rotateAnimation.setDuration(300);

        Animation rotation = dialog.rotateAnimation;
        if (rotation != null) {
            // fillAfter keeps the final 0-degree angle applied after the animation ends.
            rotation.setFillAfter(true);
        }

        RateUsBinding starBinding = dialog.binding;

        View starView = (starBinding != null) ? starBinding.animatedStar : null;
        if (starView != null) {
            // Both posts are skipped when binding is null, so nothing more is scheduled once the
            // dialog's views are gone.
            starView.post(new x_2(4, dialog));
        }

        RateUsBinding rootBinding = dialog.binding;

        View rootView = (rootBinding != null) ? rootBinding.root : null;
        if (rootView != null) {
            // Mode 1 reaches the default branch of ViewToggleTask, which calls NetworkUtils.toggle
            // with true.
            rootView.post(new ViewToggleTask(dialog, 1));
        }
    }
}
