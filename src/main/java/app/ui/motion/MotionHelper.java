/*
 * A ConstraintLayout helper that reads reversed and wrapped flags from its XML attributes and
 * records a progress value. On inflation, init loads the two booleans. setProgress stores the
 * value and, when the helper references ids, resolves each id to the parent's child view, reusing
 * the view array while its length still matches. It also takes the start and end callbacks of
 * MotionHost.Listener.
 */
package app.ui.motion;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.Styleable;

public final class MotionHelper extends ConstraintHelper implements MotionHost.Listener {
    public boolean reversed;
    public boolean wrapped;
    public float progress;
    public View[] views;

    protected MotionHelper() {
        super(null);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onEnd() {

    }

    @Override
    public final void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            // The styled attributes are read only when inflation supplies an attribute set, and
            // the array is recycled once read.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.MOTION_HELPER);
            final int count = typedArray.getIndexCount();
            for (int i = 0; i < count; i++) {
                int index = typedArray.getIndex(i);
                // Attributes are matched by their index in Styleable.MOTION_HELPER: index 1 sets
                // reversed and index 0 sets wrapped. Each keeps its current value when the
                // attribute is absent.
                if (index == 1) this.reversed = typedArray.getBoolean(index, this.reversed);
                else if (index == 0) this.wrapped = typedArray.getBoolean(index, this.wrapped);
            }
            typedArray.recycle();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // mCount, mIds and mViews hold ConstraintHelper's referenced-id state. With at least one
        // id, the parent must be a ConstraintLayout for the cast to succeed.
        int count = mCount;
        if (count > 0) {
            ConstraintLayout constraintlayout = (ConstraintLayout) getParent();
            views = mViews;
            // The array is reallocated only when it is missing or sized for a different id count,
            // as when the count grows from 2 to 3.
            if (views == null || views.length != mCount) {
                mViews = new View[count];
                views = mViews;
            }
            // Resolve the referenced ids to the parent's child views.
            for (int i = 0; i < count; i++) {
                int id = mIds[i];
                mViews[i] = constraintlayout.getViewById(id);
            }

            for (View view : views) {

            }
        } else {
            // With no referenced ids, the parent only needs to be a ViewGroup, and its children
            // are walked instead.
            ViewGroup parent = (ViewGroup) getParent();
            final int childCount = parent.getChildCount();
            for (int index = 0; index < childCount; index++) {
                final View child = parent.getChildAt(index);
                if (child instanceof MotionHelper) {
                }
            }
        }
    }


}
