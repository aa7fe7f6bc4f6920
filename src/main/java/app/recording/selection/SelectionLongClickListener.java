/*
 * Handles a long press on a selection list row. In multi-select mode it starts the action mode if
 * it is not already active, selects the pressed position and starts drag selection from it. If an
 * earlier press left lastSelectedPosition set, it also selects every position between the two,
 * inclusive, and it then records the pressed position for the next range. Outside multi-select
 * mode the press is treated as a normal click on the captured item.
 */
package app.recording.selection;

import android.view.View;
import app.common.ActionModeCallback;
import app.model.Recording;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionLongClickListener implements View.OnLongClickListener {
    public final SelectionAdapter.ItemViewHolder owner;
    public final Object recording;
    public final boolean multiSelect;

    public SelectionLongClickListener(boolean multiSelect, SelectionAdapter.ItemViewHolder holder, Recording recording) {

        this.multiSelect = multiSelect;
        this.owner = holder;
        this.recording = recording;
    }

    @Override
    public final boolean onLongClick(View view) {

        SelectionAdapter.ItemViewHolder holder = this.owner;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Object item = this.recording;
        Intrinsics.checkNotNullParameter(item, "$any");

        if (multiSelect) {
            // The position is read at press time rather than bind time, so it follows any moves
            // made since the row was bound.
            int pos = holder.getBindingAdapterPosition();
            SelectionAdapter selectionAdapter = (SelectionAdapter) holder.getBindingAdapter();

            int pos_ = pos - 0;


            ActionModeCallback actionModeCallback = selectionAdapter.selectionState;
            // The action mode is started only if it is not already active, so repeated long
            // presses do not restart it.
            if (!actionModeCallback.active) {
                selectionAdapter.activity.startActionMode(actionModeCallback);
            }
            selectionAdapter.setItemSelected(pos_, true,  true);


            selectionAdapter.recyclerView.setDragSelectActive(pos_);
            int i = selectionAdapter.lastSelectedPosition;
            // Also select everything between the previous and the current position.
            if (i != -1) {
                // Using min and max makes the direction irrelevant; a last position of 7 and a
                // current one of 3 select positions 3 through 7.
                int min2 = Math.min(i, pos_);
                int max2 = Math.max(selectionAdapter.lastSelectedPosition, pos_);
                if (min2 <= max2) {
                    while (true) {
                        selectionAdapter.setItemSelected(min2, true, false);
                        // The loop exits on reaching max before incrementing, so a max of
                        // Integer.MAX_VALUE cannot overflow.
                        if (min2 == max2) {
                            break;
                        }
                        min2 += 1;
                    }
                }
                // The selection UI is refreshed once, after the whole range has been selected.
                selectionAdapter.updateSelectionUi();
            }

            selectionAdapter.lastSelectedPosition = pos_;


        } else {
            holder.onItemClicked(item);
        }
        // Returning true consumes the long press, so no click event follows it.
        return true;
    }
}
