/*
 * Supplies the ViewModelStore of the fragment from FragmentOwnerProviderC, read afresh on every
 * invoke, for the recording view model.
 */
package com.elreza.timer.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RecordingViewModelStoreProvider(private val ownerProducer: FragmentOwnerProviderC) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
}
