/*
 * Function object that, on each call, resolves an AmplitudeViewModel through the owner's
 * resolveViewModel, passing null for both middle arguments and the stored scope.
 */
package com.elreza.timer.activities

import androidx.lifecycle.p0_2
import com.elreza.timer.MVVMDB.AmplitudeViewModel
import scopes.InitializerScope
import viewmodels.resolveViewModel

class DbViewModelInitializer(
    private val owner: p0_2,
    private val scope: InitializerScope
) : () -> AmplitudeViewModel {
    override fun invoke() = owner.resolveViewModel(AmplitudeViewModel::class, null, null, scope)
}
