/*
 * Function object that, on each call, resolves an AudioViewModel through the owner's
 * resolveViewModel, passing null for both middle arguments and the stored scope.
 */
package com.elreza.timer.activities

import androidx.lifecycle.p0_2
import drasatro.AudioViewModel
import scopes.InitializerScope
import viewmodels.resolveViewModel

class ViewModelInitializer(
    private val owner: p0_2,
    private val scope: InitializerScope
) : () -> AudioViewModel {
    override fun invoke() = owner.resolveViewModel(AudioViewModel::class, null, null, scope)
}
