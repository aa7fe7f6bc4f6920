/*
 * Scroll view whose scrolling can be turned off with setScrollable; it starts scrollable.
 */
package com.elreza.timer.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public final class MyScrollView extends ScrollView {
    public boolean scrollable;

    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When locked it never intercepts touches from children.
        boolean intercept = !this.scrollable ? false : super.onInterceptTouchEvent(event);
        return intercept;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // When locked only ACTION_DOWN (0) is refused, so no gesture starts; all other actions
        // still go to the base handler.
        return ((ev.getAction() == 0) && !this.scrollable ? false : super.onTouchEvent(ev));
    }

    public final void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollable = true;
    }
}
