/*
 * Long-press handler for a recording row. The constructor sets selectOnLongPress to false, so a
 * long press hands the item to the holder's onItemClicked. The other branch starts selection mode
 * and selects a range from the previous anchor. Both branches return true, which consumes the long
 * press.
 */
package app.recording.selection;

import android.view.View;
import app.recording.selection.SelectableAdapter.RecordingItemHolder;
import callbacks.ActionModeCallback;
import kotlin.jvm.internal.Intrinsics;
import model.Recording;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final boolean selectOnLongPress;

    public final RecordingItemHolder holder;

    public final Object item;
    public ItemLongClickListener(RecordingItemHolder recordingItemHolder, Recording obj) {
        this.holder = recordingItemHolder;
        this.item = obj;
        this.selectOnLongPress = false;
    }

    @Override
    public final boolean onLongClick(View view) {
        RecordingItemHolder recordingItemHolder = this.holder;
        Intrinsics.checkNotNullParameter(recordingItemHolder, "this$0");

        Object binding = this.item;
        Intrinsics.checkNotNullParameter(binding, "$any");

        if (this.selectOnLongPress) {
            int adapterPosition = recordingItemHolder.getBindingAdapterPosition();
            SelectableAdapter adapter = recordingItemHolder.adapter;
            adapter.getClass();
            // This branch selects the pressed row with a UI refresh, starting the action mode
            // first if it is not active, and marks the row as the start of a drag selection.
            int position = adapterPosition + 0;
            ActionModeCallback actionModeCallback = adapter.actionModeCallback;
            if (!actionModeCallback.active) {
                adapter.activity.startActionMode(actionModeCallback);
            }
            adapter.setItemSelected(position, false, true);
            adapter.recyclerView.setDragSelectActive(position);
            int i = adapter.pendingPosition;
            // pendingPosition -1 means there is no earlier anchor. For example, anchor 2 and a
            // press at 5 select rows 2, 3, 4 and 5 without refreshing per row, then refresh once.
            if (i != -1) {
                // Select the whole range between the previous and the current position
                int min = Math.min(i, position);
                int max = Math.max(adapter.pendingPosition, position);
                if (min <= max) {
                    while (true) {
                        adapter.setItemSelected(min, true, false);
                        if (min == max) break;
                        min++;
                    }
                }
                adapter.updateSelectionUi();
            }
            // The pressed row becomes the anchor for the next long press.
            adapter.pendingPosition = position;
        } else {
            recordingItemHolder.onItemClicked(binding);
        }
        return true;
    }
}
