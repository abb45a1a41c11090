/*
 * Wraps a lambda as a LiveData Observer. Equality and hash code come from the wrapped function, so
 * two wrappers around the same lambda count as equal, for example when LiveData matches an
 * observer to remove.
 */
package com.telnovan.android.ui.features.measurements

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class MeasurementsFragmentSamObserver<T>(private val function: (T?) -> Unit) : Observer<T?>,
    FunctionAdapter {
    override fun onChanged(t: T?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
