/*
 * Answers a trash confirmation dialog: on true it removes the selected recordings from the
 * adapter, ends selection mode and resets the trash screen's controls, then has TrashActivity
 * delete them permanently and reload; false does nothing.
 */
package app.recording.selection

import com.elreza.timer.activities.TrashActivity
import app.model.Recording

class RestoreConfirmAction(
    private val hlper: RecordingListAdapter,
    private val selectedRecordings: ArrayList<Recording>,
    private val selection1: ArrayList<Int>
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            val listRecordings = hlper.getRecordings()
            val sublist = selectedRecordings.toSet()
            // removeAll with a set drops every list element equal to a selected one, duplicates
            // included.
            listRecordings.removeAll(sublist)
            hlper.activity.runOnUiThread { selection1.forEach { hlper.notifyItemRemoved(it) }; hlper.finishActionMode() }
            val trashActivity = hlper.activity as TrashActivity
            trashActivity.binding.selectAllCheckbox.isChecked = false
            val restoreButton = trashActivity.binding.RestoreBt
            // 8 is the value of View.GONE.
            restoreButton.visibility = 8
            // Delete forever runs this action (the files are already gone): the rows go too.
            trashActivity.deletePermanently(selectedRecordings)
            trashActivity.refreshRecordings()
        }
    }
}
