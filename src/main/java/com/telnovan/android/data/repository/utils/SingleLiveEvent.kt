package com.telnovan.android.data.repository.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value set on it only once, so that an update is not
 * emitted again to an observer that becomes active later (for example after a configuration change).
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    /**
     * Set from setValue until the first wrapped observer consumes the value.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            // Only one of several registered observers will be notified
            Timber.tag(TAG)
            Timber.d("")
        }

        // Forward only values that have not been delivered yet
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                // compareAndSet lets only one wrapped observer claim each value, even when several
                // are registered.
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        // The flag is set before dispatch so the wrapper sees it already true.
        pending.set(true)
        super.setValue(value)
    }

    fun call() {
        // Posts null, so one observer receives a payload-free event once.
        value = null
    }
}
