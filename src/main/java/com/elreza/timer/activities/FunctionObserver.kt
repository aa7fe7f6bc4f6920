/*
 * Adapts a Kotlin function to a LiveData Observer that forwards each value. Equality and hash code
 * follow the wrapped function, so two adapters around the same function compare equal.
 */
package com.elreza.timer.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) { function(value) }

    override fun equals(other: Any?): Boolean = when {
        other is Observer<*> && other is FunctionAdapter -> function == other.getFunctionDelegate()
        else -> false
    }

    override fun hashCode(): Int = function.hashCode()
}
