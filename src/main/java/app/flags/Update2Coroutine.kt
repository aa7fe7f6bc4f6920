/*
 * Decrements the stored counter for matching flags without letting it go below zero, and inserts
 * the given entry when no match exists.
 */
package app.flags

import android.util.Log
import com.elreza.timer.MVVMDB.TagViewModel

suspend fun update2(viewModel: TagViewModel, flags: FlagEntry) {
    val existing = viewModel.repository.dao.findByFlags(flags.flags)
    if (existing != null) existing.apply {
        Log.e("update2", "update2 counter 00:: $counter")
        // The pre-decrement inside the log string changes counter, so 1 becomes 0, while 0 becomes
        // -1 and is then clamped.
        Log.e("update2", "update2 counter 00:: ${--counter}")
        if (counter < 0) counter = 0
        viewModel.repository.dao.update(this)
    } else {
        Log.e("update2", "update2 counter 02:: " + "security check")
        viewModel.repository.dao.insert(flags)
    }
}
