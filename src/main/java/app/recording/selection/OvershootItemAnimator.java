/*
 * Slides a newly added item at adapter position 0 down from one item height above, overshooting
 * slightly before it settles. Items added at any other position get the default add animation. The
 * end listener reports completion, which keeps the animator's running-animation bookkeeping
 * correct.
 */
package app.recording.selection;

import android.view.View;
import android.view.animation.OvershootInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class OvershootItemAnimator extends DefaultItemAnimator {
    public final long duration = 300L;

    // Items at position 0 slide in from above with an overshoot.
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // For a holder not yet bound, getBindingAdapterPosition returns NO_POSITION (-1), so such
        // a holder falls through to the default animation.
        if (holder != null && holder.getBindingAdapterPosition() == 0) {
            View view = holder.itemView;
            view.setTranslationY(-(float) view.getHeight());
            view.animate()
                    .translationY(0)
                    .setDuration(duration)
                    .setInterpolator(new OvershootInterpolator())
                    .setListener(new AnimationEndListener(this, holder))
                    .start();
            return true;
        }
        return super.animateAdd(holder);
    }
}
