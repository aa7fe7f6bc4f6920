/*
 * Base RecyclerView adapter that tracks a multi-selection of items by integer key and keeps the
 * selection screen in step with it. Subclasses map positions to keys and to recording indexes.
 * setItemSelected changes selectedIds, and updateSelectionUi then rebinds all rows, syncs the
 * select-all checkbox and two toggled views of the newest TestPlayerFragment, and rewrites the
 * action mode title. Row holders send clicks either into selection toggling, while the selection
 * callback is active, or to the item click function.
 */
package app.recording.selection;

import ac.voicenote.voicerecorder.audio.R;
import app.listeners.BaseActivity;
import com.elreza.timer.fragments.TestPlayerFragment;
import com.elreza.timer.customViews.MyRecyclerView;
import app.helpers.ActivityHelper;
import app.helpers.ThemeHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.model.Recording;
import java.util.Collections;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;

public abstract class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ItemViewHolder> {
    public final BaseActivity activity;
    public final MyRecyclerView recyclerView;
    public final Function1<Object, Unit> onItemClick;
    public final Resources resources;
    public final LayoutInflater inflater;
    /**
     * Keys of the selected items in the order they were added; keys come from getItemKeyAt, not
     * from adapter positions.
     */
    public final LinkedHashSet<Integer> selectedIds;

    /**
     * True while the capped selection count is above zero; set by updateSelectionUi.
     */
    public boolean hasSelection;
    /**
     * -1 means no position is remembered; clearSelection resets it, and so does every row click.
     */
    public int lastSelectedPosition;
    /**
     * Current action mode, or null; finishActionMode and updateSelectionUi check for null before
     * using it.
     */
    public ActionMode actionMode;
    /**
     * Action mode title; it may be null and is rewritten only when its text changes.
     */
    public TextView titleView;
    /**
     * Its active flag decides whether a row click toggles selection or opens the item.
     */
    public final SelectionActionModeCallback selectionState;

    public SelectionAdapter(BaseActivity baseActivity, MyRecyclerView recyclerView, Function1<Object, Unit> function1) {
        this.activity = baseActivity;
        this.recyclerView = recyclerView;
        this.onItemClick = function1;

        ActivityHelper.setupActivity(baseActivity);

        Resources resources = baseActivity.getResources();
        Intrinsics.checkNotNull(resources);
        this.resources = resources;

        LayoutInflater layoutInflater = baseActivity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        this.inflater = layoutInflater;

        ThemeHelper.applyTheme(baseActivity);
        ThemeHelper.applyWindowTheme(baseActivity);

        this.selectedIds = new LinkedHashSet<>();

        this.lastSelectedPosition = -1;

        this.selectionState = new SelectionActionModeCallback(this);
    }

    /**
     * Maps the selected keys to recording indexes for a delete. Keys are visited in ascending
     * order, and keys with no index (-1) are dropped; for example, keys {9, 4} mapping to indexes
     * 1 and 6 give [6, 1].
     */
    public static ArrayList collectSortedPositions(RecordingListAdapter recordingListAdapter) {
        ArrayList positions = new ArrayList();
        ArrayList<Integer> ids = new ArrayList<>(recordingListAdapter.selectedIds);
        Collections.sort(ids);
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            int recordingIndex = recordingListAdapter.toRecordingIndex(((Number) iterator.next()).intValue());
            if (recordingIndex != -1) {
                positions.add(Integer.valueOf(recordingIndex));
            }
        }
        // Highest first, so rows can be removed one after another without shifting the rest.
        Collections.sort(positions, Collections.reverseOrder());
        return positions;
    }

    public abstract void onItemSelected(int i);

    /**
     * Ends the current action mode if there is one; the actionMode field is not cleared here.
     */
    public final void finishActionMode() {
        ActionMode currentActionMode = this.actionMode;
        if (currentActionMode != null) {
            currentActionMode.finish();
        }
    }

    public abstract int getTotalCount();

    public abstract void prepareSelection();

    public abstract int toRecordingIndex(int i);

    public abstract Integer getItemKeyAt(int position);

    public abstract int getVisibleCount();

    public abstract void clearListeners();

    public abstract void notifyDataChanged();

    /**
     * Sets one item's selection state by its key. Selecting first lets the subclass prepare
     * through prepareSelection. A position with no key changes nothing further. Passing
     * refreshActionMode as false lets callers batch several changes and refresh once.
     */
    public final void setItemSelected(int position, boolean isSelected, boolean refreshActionMode) {
        if (isSelected) prepareSelection();

        Integer idAt = getItemKeyAt(position);
        if (idAt != null) {
            int idInt = idAt;
            LinkedHashSet<Integer> linkedHashSet = this.selectedIds;
            // Nothing to do when the item already has the requested state
            if (isSelected && linkedHashSet.contains(idInt) || !isSelected && !linkedHashSet.contains(idInt)) return;
            // The condition reduces to isSelected: the key is added when selecting and removed
            // otherwise.
            if ((isSelected || linkedHashSet.contains(idInt)) && isSelected) {
                linkedHashSet.add(idInt);
            }
            else linkedHashSet.remove(idInt);

            // Only this row is rebound here; the full rebind happens in updateSelectionUi when it
            // is requested.
            notifyItemChanged(position + 0);
            if (refreshActionMode) updateSelectionUi();

            // Removing the last selected key ends the action mode, even partway through a batch
            // such as clearSelection.
            if (linkedHashSet.isEmpty()) finishActionMode();
        }
    }

    /**
     * Deselects every position without refreshing per row, then refreshes the counter and panels
     * once.
     */
    public final void clearSelection() {
        int itemCount = getItemCount() - 0;
        for (int i = 0; i < itemCount; i++) {
            setItemSelected(i, false, false);
        }
        this.lastSelectedPosition = -1;
        updateSelectionUi();
    }

    /**
     * Recomputes the selection display. The count is capped at the visible item count, so 7
     * selected with 5 visible shows 5. The old title text is read first so that the title is
     * rewritten only when it changes.
     */
    public final void updateSelectionUi() {
        int visibleCount = getVisibleCount();
        int min = Math.min(this.selectedIds.size(), visibleCount);
        TextView titleView = this.titleView;
        CharSequence text = titleView != null ? titleView.getText() : null;
        // Rebinds every row so the selection marks match selectedIds.
        notifyDataSetChanged();

        // When all visible items are selected the select-all box is checked, and with any fewer it
        // is unchecked. With 0 visible and 0 selected the counts are equal, so the box is checked.
        if (min == visibleCount) {

            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
            // Walks the fragment list from its end, so the last listed TestPlayerFragment is used;
            // if none is found, the checkbox step is skipped.
            ListIterator<Fragment> listIterator = fragments.listIterator(fragments.size());
            Object obj = null;
            while (true) {
                if (!listIterator.hasPrevious()) {
                    break;
                }
                Object previous = listIterator.previous();
                if (((Fragment) previous) instanceof TestPlayerFragment) {
                    obj = previous;
                    break;
                }
            }
            TestPlayerFragment testPlayerFragment = (TestPlayerFragment) (obj instanceof TestPlayerFragment ? (TestPlayerFragment) obj : null);
            if (testPlayerFragment != null) {
                testPlayerFragment.getBinding().selectAllCheckBox.setChecked(true);
            }
        } else {
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
            ListIterator<Fragment> listIterator = fragments.listIterator(fragments.size());
            Object obj = null;
            while (true) {
                if (!listIterator.hasPrevious()) break;
                Object previous = listIterator.previous();
                if (((Fragment) previous) instanceof TestPlayerFragment) {
                    obj = previous;
                    break;
                }
            }
            TestPlayerFragment testPlayerFragment = (TestPlayerFragment) (obj instanceof TestPlayerFragment ? (TestPlayerFragment) obj : null);
            if (testPlayerFragment != null) {
                testPlayerFragment.getBinding().selectAllCheckBox.setChecked(false);
            }
        }
        // hasSelection follows the capped count, not the raw size of selectedIds.
        if (min > 0) {
            boolean z = true;
            hasSelection = z;
        } else {
            boolean z2 = false;
            hasSelection = z2;
        }
        List<Fragment> fragments1 = activity.getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments1, "getFragments(...)");
        ListIterator<Fragment> listIterator1 = fragments1.listIterator(fragments1.size());
        Object obj = null;
        while (true) {
            if (!listIterator1.hasPrevious()) break;
            Object previous = listIterator1.previous();
            if (((Fragment) previous) instanceof TestPlayerFragment) {
                obj = previous;
                break;
            }
        }
        TestPlayerFragment testPlayerFragment = (TestPlayerFragment) (obj instanceof TestPlayerFragment ? (TestPlayerFragment) obj : null);
        if (testPlayerFragment != null) {
            View allAllow = testPlayerFragment.getBinding().allAllow;
            Intrinsics.checkNotNullExpressionValue(allAllow, "allAllow");
            // With a selection, allAllow is shown and viewrecod is hidden; with none, the reverse.
            if (min > 0) {
                allAllow.setVisibility(View.VISIBLE);
                View viewrecod = testPlayerFragment.getBinding().viewrecod;
                Intrinsics.checkNotNullExpressionValue(viewrecod, "viewrecod");
                viewrecod.setVisibility(View.GONE);
            } else {
                allAllow.setVisibility(View.GONE);
                View viewrecod = testPlayerFragment.getBinding().viewrecod;
                Intrinsics.checkNotNullExpressionValue(viewrecod, "viewrecod");
                viewrecod.setVisibility(View.VISIBLE);

            }
        }

        // For example, 3 selected gives "3", two spaces, then the selected string.
        String format = min + "  " + resources.getString(R.string.selected);
        if (!Intrinsics.areEqual(text, format)) {
            TextView textView3 = titleView;
            if (textView3 != null) {
                textView3.setText(format);
            }
            TextView textView4 = titleView;
            if (textView4 != null) {
                textView4.setTypeface(textView4.getTypeface(), Typeface.BOLD);
            }
            TextView textView5 = titleView;
            if (textView5 != null) {
                textView5.setPadding(0, 0, 0, 0);
            }
            // invalidate makes the action mode prepare its menu again for the new count.
            ActionMode actionMode = this.actionMode;
            if (actionMode != null) {
                actionMode.invalidate();
            }
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(final View layoutView) {
            super(layoutView);
        }

        /**
         * Binds a row: binder receives the item view and the holder's current adapter position,
         * then fresh click and long-click listeners are attached. item must be a Recording, or the
         * cast for the long-click listener throws ClassCastException.
         */
        public final View bindItem(Object item, boolean isEnabled, Function2 binder) {
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            int adapterPosition = this.getBindingAdapterPosition();
            binder.invoke(view, adapterPosition + 0);
            view.setOnClickListener(new ActionClickListener2(this, 0, item));
            view.setOnLongClickListener(new SelectionLongClickListener(isEnabled, this, (Recording) item));
            return view;
        }

        /**
         * While selection is active, this toggles the clicked row and refreshes the UI; otherwise
         * it hands the item to onItemClick. If the row has no key, contains is false, and
         * setItemSelected then finds no key, so nothing changes beyond prepareSelection.
         */
        public final void onItemClicked(Object obj) {
            SelectionAdapter selectionAdapter = SelectionAdapter.this;
            if (selectionAdapter.selectionState.active) {
                int adapterPosition = this.getBindingAdapterPosition();
                int position = adapterPosition + 0;
                Integer valueOf = selectionAdapter.getItemKeyAt(position);
                LinkedHashSet<Integer> set = selectionAdapter.selectedIds;
                selectionAdapter.setItemSelected(position, !set.contains(valueOf), true);
            } else {
                selectionAdapter.onItemClick.invoke(obj);
            }
            selectionAdapter.lastSelectedPosition = -1;
        }
    }
}
