/*
 * Sends a partner sign-up request on a background coroutine and publishes LOADING, then success or
 * the error message, through syncUserResultLiveData.
 */
package com.telnovan.android.ui.features.partnersignup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.android.data.model.request.RequestPartnerSignUp
import com.telnovan.android.data.repository.PartnerSignUpRepository
import com.telnovan.android.data.repository.utils.Resource
import com.telnovan.android.data.repository.utils.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PartnerSignUpViewModel(private val repository: PartnerSignUpRepository) : ViewModel() {

    /**
     * The fragment sets it back to null once a result is handled.
     */
    val syncUserResultLiveData = MutableLiveData<Resource<Boolean?>?>()

    /**
     * Publishes LOADING, then SUCCESS or the error message of the "setHeightForUser" call.
     */
    fun signUpPartners(request: RequestPartnerSignUp) {
        // Uses the IO dispatcher because the task is awaited in this coroutine; values are
        // therefore posted, not set.
        viewModelScope.launch(Dispatchers.IO) {
            syncUserResultLiveData.postValue(Resource(Status.LOADING))
            // If signUpRemoteCall returns null, the let block is skipped and the last value stays
            // LOADING.
            repository.signUpRemoteCall(request)?.apply { waitForCompletion() }?.let { task ->
                if (task.error != null) {
                    syncUserResultLiveData.postValue(Resource(Status.ERROR, task.error.message))
                } else {
                    // The data is always true here; it carries no result from the task.
                    syncUserResultLiveData.postValue(Resource(Status.SUCCESS, data = true))
                }
            }
        }
    }
}
