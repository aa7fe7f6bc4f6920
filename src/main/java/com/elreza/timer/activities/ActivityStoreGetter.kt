/*
 * Function object that hands back the wrapped activity's ViewModelStore whenever it is invoked.
 */
package com.elreza.timer.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreGetter (
    val activity: ComponentActivity

) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
