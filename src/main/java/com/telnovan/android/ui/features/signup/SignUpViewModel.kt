/*
 * Drives the sign-up screen in two steps: the sign-up request goes through the repository, and
 * when its status is "success" the returned data value is used to load the user. The steps report
 * to separate LiveData objects. signup carries LOADING and sign-up errors, and token carries the
 * user-load error or SUCCESS, so the screen must observe both. Both steps run in one IO coroutine
 * that blocks on each Bolts Task, and each LiveData has its own clear method. Cart, gender,
 * measurement-video and customization calls pass through to the repository.
 */
package com.telnovan.android.ui.features.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.model.request.RequestSignUp
import com.telnovan.android.data.repository.SignUpViewRepository
import com.telnovan.android.data.repository.utils.Resource
import com.telnovan.android.data.repository.utils.Status
import com.parse.boltsinternal.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.UnknownHostException
import timber.log.Timber

class SignUpViewModel(private val repository: SignUpViewRepository) : ViewModel() {

    fun hasRecordedMeasurementVideo() = repository.hasRecordedMeasurementVideo()

    fun setHasRecordedMeasurementVideo() = repository.setHasRecordedMeasurementVideo()

    val gender: User.Gender
        get() = repository.getGender()

    /**
     * Read from the repository on every access, so the list is not cached here.
     */
    val cartItems: List<CartEntry>?
        get() = repository.getCartItems()

    /**
     * Never receives SUCCESS; a completed sign-up appears on token instead.
     */
    private var _signup = MutableLiveData<Resource<String>>()
    val signup: MutableLiveData<Resource<String>>
        get() = _signup

    private var _token = MutableLiveData<Resource<String>>()
    val token: LiveData<Resource<String>>
        get() = _token

    fun addCartItems(itemsToAdd: List<CartEntry>?) {
        val user = User.current()
        // The log line runs first and prints "null" on success; the items are added only after the
        // background refresh of the current user reports no error.
        user.fetchInBackground { user1, e ->
            Timber.d(e.toString()+ "")
            if (e == null) {
                repository.addCartItems(itemsToAdd)
            }
        }
    }

    fun signUpRemoteCall(request: RequestSignUp) {
        viewModelScope.launch(Dispatchers.IO) {
            this@SignUpViewModel._signup.postValue(Resource(Status.LOADING))
            // Blocks the IO thread until the sign-up task ends, so the error and result read below
            // come from a finished task.
            repository.signUpRemoteCall(request)?.apply { waitForCompletion() }?.let { token ->
                if (token.error != null) {
                    // An UnknownHostException cause becomes "NO_INTERNET"; other failures pass on
                    // the error's message.
                    when (token.error.cause) {
                        is UnknownHostException -> {
                            this@SignUpViewModel._signup.postValue(
                                Resource(
                                    Status.ERROR,
                                    "NO_INTERNET"
                                )
                            )
                        }
                        else -> {
                            Timber.d(token.error.toString())
                            this@SignUpViewModel._signup.postValue(
                                Resource(
                                    Status.ERROR,
                                    token.error.message.toString()
                                )
                            )
                        }
                    }
                } else {
                    // There is no status-key check here, so a result lacking status takes the else
                    // branch and posts its message or "message is null".
                    if ("success".equals(token.result["status"])) {
                        getUserData(token)
                    } else {
                        val message =
                            if (token.result.containsKey("message")) {
                                token.result["message"]
                            }else{
                                "message is null"
                            }
                        this@SignUpViewModel._signup.postValue(
                            Resource(
                                Status.ERROR,
                                message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses the "data" entry of the sign-up result as the token for loading the user, then reports
     * on token rather than signup. If the entry is missing, nothing more is posted to either
     * LiveData.
     */
    private fun getUserData(responseToken: Task<Map<String, String>>) {
        val token = responseToken.result["data"]
        if (token != null) {
            repository.getUserData(token)?.apply { waitForCompletion() }?.let { token ->
                if (token.error != null) {
                    when (token.error.cause) {
                        is UnknownHostException -> {
                            this@SignUpViewModel._token.postValue(
                                Resource(
                                    Status.ERROR,
                                    "NO_INTERNET"
                                )
                            )
                        }
                        else -> {
                            Timber.d(token.error.toString())
                            this@SignUpViewModel._token.postValue(
                                Resource(
                                    Status.ERROR,
                                    token.error.message.toString()
                                )
                            )
                        }
                    }
                } else {
                    this@SignUpViewModel._token.postValue(Resource(Status.SUCCESS))
                    User.current().cartItems
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (viewModelScope.isActive) {
            viewModelScope.cancel(null)
        }
    }

    fun setNullToSignUpField() {
        // setValue requires the main thread; afterwards observers of signup receive null instead
        // of the old result.
        this._signup.value = null
    }

    fun setNullToTokenField() {
        // Same main-thread rule; clears the user-load result independently of signup.
        this._token.value = null
    }

    fun cleanCustomizationPrefs() {
        // Starts on the scope's main dispatcher and switches to IO only for the repository call;
        // the job belongs to viewModelScope, so it ends with the ViewModel.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.cleanCustomizationPrefs()
            }
        }
    }

}
