/*
 * Runs the contextual action bar for recording selection, keeping selectedIds, actionMode and
 * titleView on the SelectionAdapter. Starting the mode clears the selection, installs a custom
 * title and the menu, and swaps the close icon after layout; ending it deselects each id that
 * still maps to a row, resets those fields and redraws the list.
 */
package app.recording.selection

import ac.voicenote.voicerecorder.audio.R
import android.annotation.SuppressLint
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import app.common.ActionModeCallback
import android.view.ViewGroup
import android.view.ViewTreeObserver

class SelectionActionModeCallback(private val controller: SelectionAdapter) : ActionModeCallback() {

    /**
     * Every action item is handed to the adapter by its id and reported as handled.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        controller.onItemSelected(item.itemId)
        return true
    }

    /**
     * With a zero count the mode is accepted but left unconfigured: active, actionMode and the
     * title stay untouched.
     */
    @SuppressLint("NewApi")
    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {

        if (controller.getTotalCount() == 0) {
            return true
        }

        controller.selectedIds.clear()
        active = true
        controller.actionMode = actionMode
        val title = controller.inflater.inflate(R.layout.actionbar_title, null)  as TextView
        // A null parent means the inflated view gets no layout params, so they are set here: full
        // width, wrapped height.
        title.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        controller.titleView = title
        // Set custom actionbar title
        controller.actionMode!!.customView = controller.titleView


        // Inflate custom menu items
        controller.activity.menuInflater.inflate(controller.getTotalCount(), menu)

        controller.titleView!!.setTextColor(
            controller.resources.getColor(R.color.maintextcolor)
        )

        controller.clearListeners()

        controller.titleView?.run {
            if (this.viewTreeObserver == null) {
                return@run  // Check for null like Kotlin's safe call
            }

            // The close button is looked up from a one-shot layout callback, which unregisters
            // itself before swapping the icon to the left arrow.
            val observer = viewTreeObserver

            // Add a global layout listener to handle the view tree observer
            observer.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                    observer.removeOnGlobalLayoutListener(this)
                    val closeButton = controller.activity
                        .findViewById<ImageView>(R.id.action_mode_close_button) // Find the close button
                    closeButton?.setImageResource(R.drawable.ic_arrow_left_vector) // Set the image resource
                }})
        }
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return true
    }

    // Called when user exits action mode
    override fun onDestroyActionMode(mode: ActionMode) {
        active = false
        // Iterates a copy so setItemSelected may change selectedIds without breaking the loop; the
        // cast needs selectedIds to be a HashSet.
        val ids = controller.selectedIds.clone() as HashSet<Int>
        for (oldId in ids) {
            val q = controller.toRecordingIndex(oldId)
            if (q == -1) continue
            controller.setItemSelected(q, false, false)
        }
        controller.updateSelectionUi()
        controller.selectedIds.clear()
        if (controller.titleView != null) {
            controller.titleView!!.text = ""
        }
        controller.actionMode = null
        controller.lastSelectedPosition = -1;
        controller.notifyDataChanged()
    }

}
