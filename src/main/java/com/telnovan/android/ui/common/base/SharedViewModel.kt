/*
 * ViewModel holding the latest monogram location name, which observers read as read-only LiveData.
 */
package com.telnovan.android.ui.common.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {


    private var _monogramLocation: MutableLiveData<String> = MutableLiveData<String>()
    val monogramLocation: LiveData<String>
        get() = _monogramLocation

    /**
     * postValue can be called off the main thread. If several posts arrive before dispatch, only
     * the last reaches observers.
     */
    fun setMonogramLocation(locationName: String) {
        _monogramLocation.postValue(locationName)
    }
}
