/*
 * Exposes a MyRecyclerView through the RecyclerViewHost interface. getLastScrollTime,
 * getScrollPosition and setScrollPosition read and write the wrapped view's lastScrollTime and
 * scrollPosition fields directly, so a written position shows on the next read.
 */
package com.elreza.timer.customViews;

public final class RecyclerViewBinding implements MyRecyclerView.RecyclerViewHost {
    public final MyRecyclerView recyclerView;

    @Override
    public long getLastScrollTime() {
        return this.recyclerView.lastScrollTime;
    }

    @Override
    public void setScrollPosition(float f) {
        this.recyclerView.scrollPosition = f;
    }

    @Override
    public float getScrollPosition() {
        return this.recyclerView.scrollPosition;
    }

    @Override
    public void resetScroll() {
        int autoScrollSpeed = MyRecyclerView.autoScrollSpeed;
    }

    public RecyclerViewBinding(MyRecyclerView recyclerView2) {
        this.recyclerView = recyclerView2;
    }
}
