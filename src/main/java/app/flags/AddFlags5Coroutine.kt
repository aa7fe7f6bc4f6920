package app.flags

import com.elreza.timer.MVVMDB.FlagsViewModal

/**
 * Inserts only when no entry has this name; an existing entry stays untouched.
 */
suspend fun addFlags5(viewModel: FlagsViewModal, flags: FlagEntry) {
    if (viewModel.repository.dao.findByFlags(flags.name) == null)
        viewModel.repository.dao.insert(flags)
}
