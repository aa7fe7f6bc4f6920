/*
 * Reports the end of an add animation started by OvershootItemAnimator back to that animator.
 * RecyclerView then treats the holder as finished appearing and can go on with its other pending
 * item animations.
 */
package app.recording.selection;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final OvershootItemAnimator animator;
    public final RecyclerView.ViewHolder holder;

    public AnimationEndListener(OvershootItemAnimator animator, RecyclerView.ViewHolder holder) {
        this.animator = animator;
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.animator.dispatchAddFinished(this.holder);
    }
}
