/*
 * Supplies the ViewModelStore of the fragment from FragmentOwnerProviderB, read afresh on every
 * invoke.
 */
package com.elreza.timer.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NoteViewModelStoreProviderB(private val ownerProducer: FragmentOwnerProviderB) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
}
