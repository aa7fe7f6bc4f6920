package com.elreza.timer.activities

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.elreza.timer.MVVMDB.TagViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * Called by ViewModelLazy only on the first read of viewModel. It builds the factory of the flags
 * view model (TagViewModel) with no qualifier, parameters or state.
 */
class ViewModelFactoryProvider(
    private val owner: ViewModelStoreOwner,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    @OptIn(KoinInternalApi::class)
    override fun invoke() = getViewModelFactory({ ViewModelOwner.from(owner) }, TagViewModel::class, null, null, null, scope)
}
