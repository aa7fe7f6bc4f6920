/*
 * Supplies the ViewModelStore of the fragment from FragmentOwnerProviderD, read afresh on every
 * invoke.
 */
package com.elreza.timer.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AudioViewModelStoreProvider(private val ownerProducer: FragmentOwnerProviderD) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
}
