package tasks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.listeners.ItemComparator
import app.tags.TagEntity
import app.tags.TagModel
import androidx.lifecycle.lifecycleScope
import app.model.Recording
import com.elreza.timer.fragments.TestPlayerFragment
import com.elreza.timer.activities.overloads.PlayRecordingActivity
import com.elreza.timer.activities.overloads.RecordingSeekAction
import com.google.gson.Gson
import drasatro.AmplitudeRecord
import helpers.ensureBackgroundThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

// Runs one of several deferred actions, chosen by [state].
class TaskRunnable(val target: Any?, val state: Int, val data: Any?) : Runnable {

    /**
     * The casts of target and data depend on state, so a mismatched pair throws ClassCastException
     * when the task runs.
     */
    override fun run() {
        when (state) {
            1 -> {
                val activity = target as PlayRecordingActivity
                val editText = data as EditText

                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }

            2 -> {
                val tagList = target as List<TagEntity>
                val activity = data as PlayRecordingActivity


                var selectedTag: TagEntity? = null
                for (tagEntity in tagList) {
                    // The first tag whose timestamp equals activity.timestamp wins, and later
                    // matches are ignored.
                    if (tagEntity.timestamp == activity.timestamp) {
                        selectedTag = tagEntity
                        break
                    }
                }

                if (selectedTag != null) {
                    // This empties the old list in place before it is replaced, so any other
                    // holder of that list also sees it empty.
                    (activity.tagsList as? MutableList)?.clear()
                    val list: TagModel = Gson().fromJson(selectedTag.data, TagModel::class.java)
                    activity.tagsList = list.entries
                    var endTagList: MutableList<Long>? = null
                    val positionList = activity.tagsList
                    if (positionList != null) {
                        // Collects each entry's time in entry order, one value per sound item.
                        endTagList = ArrayList<Long>(positionList.size)
                        for (item in positionList) {
                            endTagList.add(item.first)
                        }
                    }

                    var tagList: List<Long>? = null
                    if (endTagList != null) {
                        // tagList stays null when there are no sound items, and then the seek bar
                        // keeps its old marks.
                        tagList = endTagList.toList()
                    }

                    if (activity.tagsList != null) {
                        activity.binding.markHide.visibility = if (activity.tagsList!!.isEmpty()) View.GONE else View.VISIBLE

                        // Sort sound items
                        (activity.tagsList as? MutableList)?.sortWith(ItemComparator<Any>())

                        // Update adapter
                        val adapter = activity.tagAdapter
                        adapter?.let {
                            val tags = activity.tagsList
                            // Clearing and refilling replaces the adapter's tags with the items
                            // sorted just above, so this must come after the sort.
                            it.tags.clear()
                            it.tags.addAll(tags!!)
                            it.editing = true
                            it.notifyDataSetChanged()
                        }

                        // Set tag list
                        if (tagList != null) {
                            activity.binding.playerProgressbar.setTagList(activity.tagsList!!)
                        }

                    }

                }
                else {
                    // When no tag matches, the seek action runs on a background thread instead of
                    // loading entries.
                    ensureBackgroundThread { RecordingSeekAction(activity).invoke() }
                }
            }

            3 -> {
                val editText = target as EditText?
                val recording = data as Recording

                editText?.requestFocus()
                val name = recording.name.removeSuffix(".oga")
                // setSelection throws if name.length is longer than the text now in the field.
                editText!!.setSelection(0, name.length)
            }

            else -> {
                val instance = target as TestPlayerFragment
                val recordings = data as List<AmplitudeRecord>

                // The fragment's own reload of the stored rows (what its audioList observer runs).
                instance.lifecycleScope.launch(Dispatchers.Main) { instance.checkData() }
            }
        }
    }
}
