/*
 * Sends the password reset request on the IO dispatcher and reports its progress and outcome as
 * Resource values on forgotPassword. LOADING is posted first. After the repository call completes,
 * no error plus a "success" status gives SUCCESS, and every other case gives ERROR with a message
 * the fragment matches exactly.
 */
package com.telnovan.android.ui.features.forgotpass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.android.data.model.request.RequestForgotPassword
import com.telnovan.android.data.repository.ForgotPasswordRepository
import com.telnovan.android.data.repository.utils.Resource
import com.telnovan.android.data.repository.utils.Status
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.UnknownHostException

class ForgotPasswordViewModel(private val repository: ForgotPasswordRepository) : ViewModel() {

    private var _forgotPassword = MutableLiveData<Resource<Any>>()
    val forgotPassword: LiveData<Resource<Any>> get() = _forgotPassword

    fun forgotPasswordRemote(
        request: RequestForgotPassword
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed off the main thread. If a later post lands before the main
            // thread runs, observers may see only the later value.
            _forgotPassword.postValue(Resource(Status.LOADING))
            // A null from the repository ends the coroutine after LOADING, with nothing further
            // posted.
            repository.forgotPasswordRemote(request)?.apply { waitForCompletion() }?.apply {
                Timber.tag("interr")
                Timber.d("")
                if (this.error == null) {
                    // Any other status value, including a missing key, is reported as no user
                    // found.
                    if (this.result["status"] == "success") {
                        _forgotPassword.postValue(Resource(Status.SUCCESS))
                    } else {
                        _forgotPassword.postValue(
                            Resource(
                                Status.ERROR,
                                "No user found with email"
                            )
                        )
                    }
                } else {
                    // Only the error's direct cause is checked, and the fragment opens its
                    // no-internet screen for this message.
                    if (this.error.cause is UnknownHostException) {
                        _forgotPassword.postValue(
                            Resource(
                                Status.ERROR,
                                "NO_INTERNET"
                            )
                        )
                    } else {
                        // A null message becomes the text "null".
                        _forgotPassword.postValue(Resource(Status.ERROR, this.error.message.toString()))
                    }
                }
            }
        }
    }
}
