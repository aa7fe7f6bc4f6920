/*
 * Resolves the AudioViewModel: each invoke casts the fragment from FragmentOwnerProviderD to
 * ViewModelStoreOwner and returns what b0_2.p gives for it and the qualifier.
 */
package com.elreza.timer.fragments

import androidx.activity.b0_2
import androidx.lifecycle.ViewModelStoreOwner
import com.elreza.timer.MVVMDB.AudioViewModel
import gf.h_2

class AudioViewModelResolver(
    private val ownerProducer: FragmentOwnerProviderD,
    private val qualifier: h_2
) : () -> Any {
    override fun invoke(): Any =
        (b0_2.p(
            ownerProducer.invoke() as ViewModelStoreOwner,
            AudioViewModel::class,
            null,
            null,
            qualifier
        ))
}
