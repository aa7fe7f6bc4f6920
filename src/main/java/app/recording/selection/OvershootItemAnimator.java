package app.recording.selection;

import android.view.View;
import android.view.animation.OvershootInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c_2;

/**
 * Item animator with a custom slide-in for the holder at position 0. Every other holder goes to
 * the superclass.
 */
public final class OvershootItemAnimator extends c_2 {
    /**
     * Slide-in length in milliseconds.
     */
    public final long duration = 300L;

    // Items at position 0 slide in from above with an overshoot.
    @Override
    public void l(RecyclerView.b0_2 holder) {
        if (holder != null && holder.c() == 0) {
            View view = holder.a;
            // Starts one full item height above its resting place. If the height is still 0, no
            // slide is visible.
            view.setTranslationY(-(float) view.getHeight());
            view.animate()
                    .translationY(0)
                    .setDuration(duration)
                    .setInterpolator(new OvershootInterpolator())
                    .setListener(new AnimationEndListener(this, holder))
                    .start();
        } else {
            super.l(holder);
        }
    }
}
