/*
 * Records a flag entry by inserting it when new, or by incrementing the stored entry's counter.
 */
package app.flags

import com.elreza.timer.MVVMDB.TagViewModel

suspend fun addFlags(viewModel: TagViewModel, flags: FlagEntry) {
    val existing = viewModel.repository.dao.findByFlags(flags.flags)
    // When a match exists, the stored row is changed and the passed entry's counter is ignored.
    if (existing != null) existing.apply {
        counter += 1
        viewModel.repository.dao.update(this)
    } else {
        viewModel.repository.dao.insert(flags)
    }
}
