/*
 * Resolves the NoteViewModel: each invoke casts the fragment from FragmentOwnerProviderB to
 * ViewModelStoreOwner and returns what b0_2.p gives for it and the qualifier.
 */
package com.elreza.timer.fragments

import androidx.activity.b0_2
import androidx.lifecycle.ViewModelStoreOwner
import gf.h_2
import viewmodel.NoteViewModel

class NoteViewModelResolverB(
    private val ownerProducer: FragmentOwnerProviderB,
    private val qualifier: h_2
) : () -> Any {
    override fun invoke(): Any =
        (b0_2.p(
            ownerProducer.invoke() as ViewModelStoreOwner,
            NoteViewModel::class,
            null,
            null,
            qualifier
        ))
}
