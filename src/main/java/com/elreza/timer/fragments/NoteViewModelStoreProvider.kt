/*
 * Supplies the ViewModelStore of the fragment from FragmentOwnerProvider, read afresh on every
 * invoke.
 */
package com.elreza.timer.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NoteViewModelStoreProvider(private val ownerProducer: FragmentOwnerProvider) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
}
