package com.elreza.timer.activities

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.p0_2
import com.elreza.timer.MVVMDB.FlagViewModel
import di.InitializerScope
import viewmodel.ViewModelFactoryBuilder

/**
 * Called by ViewModelLazy only on the first read of viewModel. It builds the FlagViewModel factory
 * with two null arguments.
 */
class ViewModelFactoryProvider(
    private val owner: p0_2,
    private val scope: InitializerScope
) : () -> ViewModelProvider.Factory {
    override fun invoke() = ViewModelFactoryBuilder.create(owner, FlagViewModel::class, null, null, scope)
}
