/*
 * Runnable that scrolls a RecyclerView to a stored position when run, so the scroll can be posted
 * to happen later; both values are fixed at construction.
 */
package app.recording;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScroller implements Runnable {
    public final int position;
    public final RecyclerView recyclerView;

    public RecyclerScroller(int position, RecyclerView recyclerView) {
        this.position = position;
        this.recyclerView = recyclerView;
    }

    // Scrolls to the given position unless it is -1 (nothing found)
    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        int position = this.position;
        if (position != -1) {
            // Jumps straight to the row without animating.
            recyclerView.scrollToPosition(position);
        }
    }
}
