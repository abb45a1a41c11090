/*
 * Loads the partner list on a background coroutine and publishes LOADING, then the outcome,
 * through partnersListLiveData for the screen to observe.
 */
package com.telnovan.android.ui.features.partners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.android.data.repository.PartnersRepository
import com.telnovan.android.data.repository.utils.Resource
import com.telnovan.android.data.repository.utils.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PartnersViewModel(private val repository: PartnersRepository) : ViewModel() {

    /**
     * Written only with postValue, because updates come from the IO dispatcher.
     */
    val partnersListLiveData = MutableLiveData<Resource<HashMap<String, Any>>>()

    /**
     * Publishes LOADING, then the "getShoppingPartners" result map or its error message.
     */
    fun getPartners() {
        viewModelScope.launch(Dispatchers.IO) {
            partnersListLiveData.postValue(Resource(Status.LOADING))
            // The task is awaited on the IO thread; if getPartners returns null, nothing follows
            // LOADING.
            repository.getPartners()?.apply { waitForCompletion() }?.let { task ->
                if (task.error != null) {
                    partnersListLiveData.postValue(Resource(Status.ERROR, task.error.message))
                } else {
                    // The result is copied into a new HashMap.
                    partnersListLiveData.postValue(Resource(Status.SUCCESS, data = HashMap(task.result)))
                }
            }
        }
    }
}
