/*
 * Supplies ViewModelLazy with the activity's own ViewModelStore, read on each call rather than
 * captured at construction.
 */
package com.elreza.timer.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val owner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val store = owner.viewModelStore
        return store
    }
}
