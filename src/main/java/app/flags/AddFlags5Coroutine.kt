/*
 * Inserts a flag entry only when none with the same flags exists.
 */
package app.flags

import com.elreza.timer.MVVMDB.TagViewModel

suspend fun addFlags5(viewModel: TagViewModel, flags: FlagEntry) {
    if (viewModel.repository.dao.findByFlags(flags.flags) == null)
        viewModel.repository.dao.insert(flags)
}
