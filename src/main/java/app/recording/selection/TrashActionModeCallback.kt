/*
 * Runs the contextual action bar for trash selection, keeping selectedIds, actionMode and
 * countLabel on the TrashSelectionAdapter. Starting the mode clears the selection, installs a
 * theme-coloured title and the menu, calls updateActionMode and swaps the close icon after layout;
 * ending it deselects each id that mapPosition still resolves, resets pendingPosition and the
 * label, and calls onSelectionCleared.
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
import app.extensions.GlobalLayoutListener
import app.tasks.a_2

class TrashActionModeCallback(private val controller: TrashSelectionAdapter) :
    ActionModeCallback() {
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        controller.onSelectionChanged(item.itemId)
        return true
    }

    @SuppressLint("NewApi")
    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {

        // A zero visible count accepts the mode without configuring it, so active and actionMode
        // keep their previous values.
        if (controller.getVisibleCount() == 0) return true

        controller.selectedIds.clear()
        active = true
        controller.actionMode = actionMode
        val tv = controller.layoutInflater.inflate(R.layout.actionbar_title, null) as TextView
        controller.countLabel = tv
        tv.layoutParams = a_2.a_3(-1)
        controller.actionMode!!.customView = controller.countLabel
        controller.activity.menuInflater.inflate(controller.getVisibleCount(), menu)
        val isDark = controller.styleHelper.isDarkTheme()
        // Dark theme keeps maintextcolor; light theme switches to tab_intecater_color resolved
        // against the activity's theme.
        var titleColor = controller.resources.getColor(R.color.maintextcolor)
        if (!isDark) {
            titleColor = controller.resources.getColor(R.color.tab_intecater_color, controller.activity.theme)
        }


        controller.countLabel!!.setTextColor(
            titleColor
        )

        controller.updateActionMode()

        controller.countLabel?.run {
            if (viewTreeObserver == null) {
                return@run
            }

            val observer = viewTreeObserver

            // The close button lookup waits for a global layout callback on the label rather than
            // running straight after inflation.
            observer?.addOnGlobalLayoutListener(
                GlobalLayoutListener(this) {
                    val closeButton = controller.activity
                        .findViewById<ImageView>(R.id.action_mode_close_button) // Find the close button
                    closeButton?.setImageResource(R.drawable.ic_arrow_left_vector) // Set the image resource
                })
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
            val q = controller.mapPosition(oldId)
            if (q == -1) continue
            controller.setItemSelected(q, false, false)
        }
        controller.updateSelectionUi()
        controller.selectedIds.clear()
        controller.countLabel?.text = ""
        controller.actionMode = null
        controller.pendingPosition = -1
        controller.onSelectionCleared()
    }


}
