/*
 * When behavior.w(view) accepts the view, it shifts the view sideways by its full width, makes it
 * fully transparent and returns true; otherwise it leaves the view alone and returns false.
 */
package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import app.ui.compat.i0_2;
import app.ui.compat.t0_2;

import o0.f;

public final class SwipeDismissAction implements f {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissAction(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean a(View view) {
        if (behavior.w(view)) {
            // reads i0_2's static map; the value itself is not used
            WeakHashMap<View, t0_2> viewAnimators = i0_2.a;
            boolean isRtl = view.getLayoutDirection() == 1;
            boolean shouldDismiss = (behavior.u == 0 && isRtl) || (behavior.u == 1 && !isRtl);

            int width = view.getWidth();
            if (shouldDismiss) {
                // E.g. a 300-pixel view in right-to-left layout with u 0 moves by -300; in
                // left-to-right layout with u 0 it moves by +300.
                width = -width;
            }

            view.offsetLeftAndRight(width);
            view.setAlpha(0f);
            return true;
        }
        return false;
    }
}
