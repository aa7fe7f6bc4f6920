/*
 * Animation listener that makes one view VISIBLE as soon as its animation starts, ignoring end and
 * repeat events.
 */
package app.ui2;

import android.view.View;
import android.view.animation.Animation;

public final class ShowViewOnAnimationStart implements Animation.AnimationListener {
    public final View view;

    public ShowViewOnAnimationStart(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        View view = this.view;
        // A null view makes the listener do nothing.
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }
}
