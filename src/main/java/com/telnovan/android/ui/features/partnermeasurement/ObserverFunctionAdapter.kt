/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and hashing use the wrapped function,
 * so two wrappers around the same function compare equal and one can stand in for the other when
 * removing an observer.
 */
package com.telnovan.android.ui.features.partnermeasurement

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>,
    FunctionAdapter {
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
        this.functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
