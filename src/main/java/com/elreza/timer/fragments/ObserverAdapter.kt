package com.elreza.timer.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that delegates to a function; equal to any adapter wrapping the same function
class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Observers that are not function adapters are never equal. Two adapters over the same
     * function are equal.
     */
    override fun equals(other: Any?) = when {
        other !is Observer<*> -> false
        other !is FunctionAdapter -> false
        else -> function == other.getFunctionDelegate()
    }

    /**
     * Hashes the function, matching what equals compares.
     */
    override fun hashCode() = function.hashCode()
}
