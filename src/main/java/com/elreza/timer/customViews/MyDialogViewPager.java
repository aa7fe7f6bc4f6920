/*
 * Sizes its height to the tallest child and can stop reacting to swipes. onInterceptTouchEvent
 * always returns false, so touches are never taken from children, and onTouchEvent handles them
 * only while allowSwiping is true.
 */
package com.elreza.timer.customViews;

import a2.b_2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public final class MyDialogViewPager extends b_2 {
    public boolean allowSwiping = true;

    public final boolean getAllowSwiping() {
        return allowSwiping;
    }

    public final void setAllowSwiping(boolean z) {
        allowSwiping = z;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onMeasure(int i, int i2) {
        // Each child is measured at the given width with an unspecified height (mode 0), and the
        // tallest result becomes an exact height; children of 120 and 300 px give 300.
        int childCount = getChildCount();
        int i3 = 0;
        for (int i4 = 0; i4 < childCount; i4++) {
            View childAt = getChildAt(i4);
            childAt.measure(i, View.MeasureSpec.makeMeasureSpec(0, 0));
            int measuredHeight = childAt.getMeasuredHeight();
            if (measuredHeight > i3) {
                i3 = measuredHeight;
            }
        }
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(i3, View.MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // With swiping off, touches reaching this view are reported as unconsumed.
        if (!allowSwiping) {
            return false;
        }
        // Any exception from the base handler is swallowed, and the event is then reported as
        // unconsumed.
        try {
            return super.onTouchEvent(motionEvent);
        } catch (Exception unused) {
            return false;
        }
    }

    public MyDialogViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
