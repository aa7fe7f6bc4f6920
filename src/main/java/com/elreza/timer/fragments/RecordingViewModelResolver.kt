/*
 * Resolves the RecordingViewModel: each invoke casts the fragment from FragmentOwnerProviderC to
 * ViewModelStoreOwner and returns what b0_2.p gives for it and the qualifier.
 */
package com.elreza.timer.fragments

import androidx.activity.b0_2
import androidx.lifecycle.ViewModelStoreOwner
import com.elreza.timer.MVVMDB.RecordingViewModel
import gf.h_2

class RecordingViewModelResolver(
    private val ownerProducer: FragmentOwnerProviderC,
    private val qualifier: h_2
) : () -> Any {
    override fun invoke(): Any =
        (b0_2.p(
            ownerProducer.invoke() as ViewModelStoreOwner,
            RecordingViewModel::class,
            null,
            null,
            qualifier
        ))
}
