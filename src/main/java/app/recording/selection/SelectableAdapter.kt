/*
 * A base RecyclerView adapter that keeps a set of selected item keys and drives the selection
 * action mode and the count label. Subclasses supply the key lookup, position mapping and counts.
 * setItemSelected updates the key set and redraws the row. When asked, it calls updateSelectionUi,
 * which recomputes the count text, the all-selected check and the visibility of the actions.
 * updateSelectionUi casts the activity to TrashActivity, so it works only inside that activity.
 */
package app.recording.selection

import ac.voicenote.voicerecorder.audio.R
import android.graphics.Typeface
import android.util.Log
import android.view.ActionMode
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ActivityHelper
import app.helpers.AppHelpers
import app.helpers.ThemeHelper
import app.listeners.BaseSimpleActivity
import com.elreza.timer.activities.TrashActivity
import com.elreza.timer.customViews.MyRecyclerView
import kotlin.math.min

/**
 * Base adapter that tracks selected items and drives the selection action mode.
 */
abstract class SelectableAdapter(
    val activity: BaseSimpleActivity,
    val recyclerView: MyRecyclerView,
) : RecyclerView.Adapter<SelectableAdapter.ItemViewHolder>(){

    /** Keys of the currently selected items. */
    val selectedIds = mutableSetOf<Int>()

    /**
     * A value of -1 means no pending position, and each item click resets it to -1.
     */
    var pendingPosition: Int = -1

    /**
     * This is the label that receives the selected-count text. When it is null, the text update is
     * skipped.
     */
    var countLabel:TextView?=null

    val resources = activity.resources

    /** Action mode shown while items are selected. */
    var actionMode: ActionMode? = null

    /** Callback for the selection action mode. */
    val actionModeCallback = TrashActionModeCallback(this)

    init {
        ThemeHelper.getTextColor(activity)
        ThemeHelper.getBackgroundColor(activity)
        AppHelpers.computeLuminance(ThemeHelper.getPrimaryColor(activity))
    }

    companion object {
        /**
         * Maps each selected key to a position with mapPosition, drops results of -1, and sorts
         * what remains with the supplied comparator.
         */
        fun RecordingsAdapter.sortedPositions(): ArrayList<Int> {

            return ArrayList(this.selectedIds)
                .map { mapPosition(it) }
                .filter { it != -1 }
                .sortedWith(cc.b_2.a)
                .toCollection(ArrayList())

        }
    }

    val styleHelper = ActivityHelper.getStyleHelper(activity)


    val itemKeySelector: (Any) -> Unit = RecordingsAdapter.NoOpCallback
    val layoutInflater = activity.layoutInflater




    inner class ItemViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout) {

        /**
         * On a click when the callback is not yet selectable, the action mode starts. The click
         * then flips the item's selection and refreshes the count.
         */
        fun onItemClicked(item: Any) {
            val position = 0 + c()
            if (actionModeCallback.isSelectable) {
                Log.e("mytage", "viewClicked: ")

            } else {
                (activity.startActionMode(actionModeCallback))
            }

            val isSelected = !selectedIds.contains(getItemKey(position))
            setItemSelected(position, isSelected, true)
            pendingPosition = -1
        }

    }

    fun updateSelectionUi() {

        val totalCount = getTotalCount()
        // The count is capped at the total. For example, 7 keys with 5 items gives 5, which also
        // counts as all selected.
        val selectedCount = min(selectedIds.size, totalCount)
        val oldText = countLabel?.text
        val activity = activity as TrashActivity
        if (selectedCount == totalCount) {
            activity.binding.d.isChecked = true
        }
        else {
            activity.binding.d.isChecked = false
        }
        Log.e("mytage", "setviable:   $selectedCount ")
        val btH = activity.binding.b

        // The action views are hidden when nothing is selected.
        val makeActionsVisible = selectedCount != 0
        btH.visibility = if (makeActionsVisible) View.VISIBLE else View.GONE

        val newText = "$selectedCount ${resources.getString(R.string.selected)}"
        // The label is rewritten and the action mode invalidated only when the text changes, so
        // repeating "3 selected" causes no redraw.
        if (oldText != newText) {
            countLabel?.text =( newText)
            countLabel?.setTypeface(countLabel?.typeface, Typeface.BOLD)

            actionMode?.invalidate()
        }


    }

    /**
     * Add or remove the item at the given adapter position from the selection.
     *
     * @param position The adapter position of the item.
     * @param selected true to select, false to deselect.
     * @param notify  if true, refreshes the selection count UI.
     */
    fun setItemSelected(position: Int, selected: Boolean, notify: Boolean) {
        // A position with no key is ignored. Selecting a key that is already selected, or
        // deselecting one that is absent, returns before any redraw.
        val id = getItemKey(position) ?: return
        val idInt = id
        if (selected && selectedIds.contains(idInt)|| !selected && !selectedIds.contains(idInt)) {
            return
        }
        if (selected) {
            selectedIds.add(idInt)
        } else {
            selectedIds.remove(idInt)
        }
        notifyItemChanged(0 + position)
        if (notify) {
            updateSelectionUi()
        }
        // Removing the last key ends the action mode, even when notify is false.
        if (selectedIds.isEmpty()) {
            actionMode?.finish()
        }
    }


    abstract fun onSelectionCleared()



    abstract fun updateActionMode()
    abstract fun getTotalCount(): Int
    abstract fun onSelectionChanged(position: Int)
    abstract fun getItemKey(position: Int): Int?
    abstract fun mapPosition(position: Int): Int
    abstract fun clearSelection()
    abstract fun getVisibleCount(): Int
}
