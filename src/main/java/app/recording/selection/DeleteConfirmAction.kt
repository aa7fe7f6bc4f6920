package app.recording.selection

import android.view.View
import com.elreza.timer.activities.TrashActivity
import app.model.Recording

class DeleteConfirmAction(
    private val hlper: RecordingListAdapter,
    private val selectedRecordings: ArrayList<Recording>,
    private val selection1: ArrayList<Int>
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        // Declining the dialog leaves the list and the selection as they were.
        if (confirmed) {
            val listRecordings = hlper.getRecordings()
            val sublist = selectedRecordings.toSet()
            // Removing first means the UI update that runs next already sees the shorter list.
            listRecordings.removeAll(sublist)
            hlper.activity.runOnUiThread { selection1.forEach { hlper.notifyItemRemoved(it) }; hlper.finishActionMode() }
            // Throws unless the adapter's activity is a TrashActivity.
            val trashActivity = hlper.activity as TrashActivity
            trashActivity.binding.selectAllCheckbox.isChecked = false
            val restoreBtn = trashActivity.binding.RestoreBt
            restoreBtn.visibility = View.GONE
            // Deletes the same selection that was just removed locally; hlper.e() runs last.
            // The Restore button runs this action: the recordings leave the trash.
            trashActivity.moveToTrash(selectedRecordings)
            trashActivity.refreshRecordings()
        }

    }
}

// The names the two trash confirm actions use for the adapter's list and the trash screen's views.
internal fun RecordingListAdapter.getRecordings(): ArrayList<Recording> = recordings
internal val na.FragmentTestTrashBinding.selectAllCheckbox: android.widget.CheckBox get() = allCheckbox
internal val na.FragmentTestTrashBinding.RestoreBt: androidx.appcompat.widget.AppCompatButton get() = restoreBt
