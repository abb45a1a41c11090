/*
 * Exposes three observable LiveData fields and runs the repository's customization-preference
 * cleanup on the IO dispatcher within the view model's coroutine scope.
 */
package com.telnovan.android.ui.activity.shop

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnovan.android.data.repository.ShopListRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopListSharedViewModel(private val repository: ShopListRepository) : ViewModel() {

    var mutableUiFields = MutableLiveData<String>()
    var userLogoutAndChangeGender = MutableLiveData<Boolean>()
    var removeCartFromDetails = MutableLiveData<Boolean>()

    fun cleanCustomizationPrefs() {
        viewModelScope.launch {
            // Moves the repository call off the main thread; viewModelScope cancels the job if the
            // view model is cleared first.
            withContext(Dispatchers.IO) {
                repository.cleanCustomizationPrefs()
            }
        }
    }
}
