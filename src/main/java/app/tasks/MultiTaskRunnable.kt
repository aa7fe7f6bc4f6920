package app.tasks

import android.content.Context
import android.graphics.Typeface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import drasatro.AmplitudeRecord
import app.flags.FlagEntry
import app.player.TestPlayerFragment
import fonts.resources.FontCallback
import futures.ReleaseTracker
import holders.CollectionHolder
import providers.ValueSupplier
import tasks.Loader

/**
 * Runnable that performs one of several small tasks, selected by [mode].
 */
class MultiTaskRunnable : Runnable {

    val receiver: Any // receiver/binder of data
    val mode : Int
    val payload: Any
    companion object {
        const val FONT_TASK = 1
        const val LEADERS_TASK = 2
        const val LOADER_TASK = 3
        const val INITIAL_STATE = 4
    }

    constructor(receiver: Any, mode: Int, payload: Any) {
        this.receiver = receiver
        this.mode = mode
        this.payload = payload
    }

    // used by loader task
    constructor(payload: Runnable, receiver: Loader.LoadTask) {
        this.receiver = receiver
        this.payload = payload
        mode = LOADER_TASK
    }

    /**
     * Each mode expects a fixed receiver and payload type, and a mismatch throws
     * ClassCastException at the cast. Modes other than 0 to 4 fall through to the bookmark insert.
     */
    override fun run() {
        when (mode) {
            0 -> {
                // run the task, then release the lock
                val r = receiver as TaskScheduler.ReleasableLock // assign binder of data
                val task = payload as Runnable
                try {
                    task.run() // run task
                } finally {
                    // This runs in finally, so the lock is released even when the task throws.
                    r.release() // release lock
                }
            }
            FONT_TASK -> {
                // if this task is for FontTask
                (receiver as FontCallback).onFontLoaded(payload as Typeface) // just send data
            }
            LEADERS_TASK -> {
                // if this task is for LeaderTask
                val collectionHolder = receiver as CollectionHolder
                val valueSupplier = payload as ValueSupplier<Any?>
                // Locking the holder makes the resolved check and the add one step for every
                // thread that also locks it.
                synchronized(collectionHolder) {
                    // once values are resolved the supplied value is added, otherwise the supplier itself
                    val rejectedCollection = if (collectionHolder.resolvedValues != null)
                        collectionHolder.resolvedValues else collectionHolder.pendingSuppliers
                    // The supplier is only called once values are resolved. Before that it is
                    // stored unevaluated.
                    val res = if (collectionHolder.resolvedValues != null) valueSupplier.get()
                    else valueSupplier // select one of them according to priority
                    rejectedCollection.add(res) // add
                }
            }

            LOADER_TASK -> {
                val runnable = payload as Runnable
                val callback = receiver as Loader.LoadCallback
                try {
                    runnable.run()
                    val loader = callback.loader
                    // complete the loader with a null result
                    if (ReleaseTracker.valueHelper.compareAndSetValue(loader, null, ReleaseTracker.NULL_RESULT)) {
                        ReleaseTracker.complete(loader)
                    }
                } catch (e: Exception) {
                    // Exceptions from the runnable or from completion go to the callback. Errors
                    // are not caught.
                    callback.fail(e)
                }
            }
            INITIAL_STATE -> {
                val fragment = receiver as TestPlayerFragment
                val editText = payload as EditText
                // The fragment may be detached. A null context makes the task skip instead of
                // throwing.
                val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as? InputMethodManager ?: return
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> {
                // if this task is for setting the test bookmarks
                val f = receiver as TestPlayerFragment
                val record = payload as AmplitudeRecord
                f.dbViewModel.insert(FlagEntry(record.bookmark, 0))
            }
        }
    }
}
