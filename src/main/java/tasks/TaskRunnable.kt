package tasks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.listeners.ItemComparator
import app.tags.TagEntity
import app.tags.TagModel
import app.player.CallingObserverJob
import app.player.TestPlayerFragment
import com.elreza.timer.activities.overloads.PlayRecordingActivity
import com.elreza.timer.activities.overloads.RecordingSeekAction
import executors.BackgroundExecutor
import recording.Recording
import java.util.ArrayList
import java.util.concurrent.Callable

// Runs one of several deferred actions, chosen by [state].
class TaskRunnable(val target: Any?, val state: Int, val data: Any?) : Runnable {

    /**
     * The casts of target and data depend on state, so a mismatched pair throws ClassCastException
     * when the task runs.
     */
    override fun run() {
        when (state) {
            0 -> {
                val callable = target as Callable<*>
                val callback = data as LoadFuture.LoadCallback

                // Any exception from call() goes to fail(e), so the result is never stored for a
                // failed call.
                try {
                    val result = callable.call()
                    val future = (callback as LoadFuture.ResultHandler).outer

                    // A null result from the callable is replaced by r.a_2.x rather than stored as
                    // null.
                    var newObj: Any? = result ?: r.a_2.x

                    if (r.a_2.w.b(future, null, newObj)) {
                        r.a_2.g(future)
                    }
                } catch (e: Exception) {
                    (callback as LoadFuture.ResultHandler).fail(e)
                }
            }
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
                    // The first tag whose timestamp equals activity.tagName wins, and later
                    // matches are ignored.
                    if (tagEntity.timestamp == activity.tagName) {
                        selectedTag = tagEntity
                        break
                    }
                }

                if (selectedTag != null) {
                    // This empties the old list in place before it is replaced, so any other
                    // holder of that list also sees it empty.
                    activity.soundItems?.clear()
                    val list: TagModel = u9.h_2().b(TagModel::class.java, selectedTag.data) as TagModel
                    activity.soundItems = list.entries
                    var endTagList: MutableList<Long>? = null
                    val positionList = activity.soundItems
                    if (positionList != null) {
                        // Collects each entry's q in entry order, one value per sound item.
                        endTagList = ArrayList(ac.i_2.O(positionList))
                        for (item in positionList) {
                            endTagList.add(item.q)
                        }
                    }

                    var tagList: List<Long>? = null
                    if (endTagList != null) {
                        // tagList stays null when there are no sound items, and then tagView and
                        // flagView keep their old contents.
                        tagList = ac.n_2.a0(endTagList)
                    }

                    if (activity.soundItems != null) {
                        activity.binding().emptyView.visibility = if (activity.soundItems!!.isEmpty()) View.GONE else View.VISIBLE

                        // Sort sound items
                        activity.soundItems?.let { ac.j_2.P(it, ItemComparator()) }

                        // Update adapter
                        val adapter = activity.tagListAdapter
                        adapter?.let {
                            val tags = activity.soundItems
                            // Clearing and refilling replaces the adapter's tags with the items
                            // sorted just above, so this must come after the sort.
                            it.tags.clear()
                            it.tags.addAll(tags!!)
                            it.editing = true
                            it.notifyTagsChanged()
                        }

                        // Set tag list
                        if (tagList != null) {
                            activity.binding().tagView.setTagList(tagList)
                        }

                        // Set flags
                        if (tagList != null) {
                            activity.binding().flagView.setFlags(tagList)
                        }
                    }

                }
                else {
                    // When no tag matches, the seek action runs on BackgroundExecutor instead of
                    // loading entries.
                    BackgroundExecutor.execute(RecordingSeekAction(activity))
                }
            }

            3 -> {
                val editText = target as EditText?
                val recording = data as Recording

                editText?.requestFocus()
                val name = sa.b_2.o(recording.name, ".oga");
                // setSelection throws if name.length is longer than the text now in the field.
                editText!!.setSelection(0, name.length)
            }

            else -> {
                val instance = target as TestPlayerFragment
                val recordings = data as List<Recording>

                // allRecordings is reset to sortedRecordings before the job is launched.
                instance.allRecordings = instance.sortedRecordings

                val dispatcher = uc.n0_2.b

                a0.a_2.F(
                    instance.scope, dispatcher, 0, CallingObserverJob(instance, recordings, null), 2
                )
            }
        }
    }
}
