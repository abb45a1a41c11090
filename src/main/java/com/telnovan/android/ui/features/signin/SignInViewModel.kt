/*
 * Drives the sign-in screen: a token request goes through the repository, and when its status is
 * "success" the returned data value is used to load the user. Every stage is reported through one
 * LiveData of Resource values. getTokenAndUserDataRemote runs on an IO coroutine and blocks on
 * each Bolts Task in turn. It posts LOADING, then an ERROR or a final SUCCESS. getUserData runs
 * only inside that coroutine, and the screen clears a result it has used with setNullLoginField.
 * Gender, the measurement-video flag and cart entries pass straight through to the repository.
 */
package com.telnovan.android.ui.features.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.model.request.RequestGetToken
import com.telnovan.android.data.repository.SignInRepository
import com.telnovan.android.data.repository.utils.Resource
import com.telnovan.android.data.repository.utils.Status
import com.parse.boltsinternal.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import timber.log.Timber

class SignInViewModel(private val repository: SignInRepository) : ViewModel() {
    /**
     * Read from the repository on every access, so nothing is cached here.
     */
    val gender: User.Gender
        get() = repository.getGender()

    fun hasRecordedMeasurementVideo() = repository.hasRecordedMeasurementVideo()

    fun setHasRecordedMeasurementVideo() = repository.setHasRecordedMeasurementVideo()

    /**
     * Written by postValue from the IO coroutine, except in setNullLoginField, which sets null
     * directly.
     */
    private var _login = MutableLiveData<Resource<String>>()
    val login: LiveData<Resource<String>>
        get() = _login

    fun getTokenAndUserDataRemote(request: RequestGetToken) {
        viewModelScope.launch(Dispatchers.IO) {
            _login.postValue(Resource(Status.LOADING))
            // waitForCompletion blocks this IO thread until the task ends, so the error and result
            // read below come from a finished task.
            repository.getTokenCall(request)?.apply { waitForCompletion() }?.let { token ->

                if (token.error != null) {
                    // A cause of UnknownHostException is mapped to the fixed "NO_INTERNET" text;
                    // any other failure passes on the error's message.
                    when (token.error.cause) {
                        is UnknownHostException -> {
                            _login.postValue(
                                Resource(
                                    Status.ERROR,
                                    "NO_INTERNET"
                                )
                            )
                        }
                        else -> {
                            _login.postValue(
                                Resource(
                                    Status.ERROR,
                                    token.error.message.toString()
                                )
                            )
                        }
                    }

                    Timber.d(token.error.cause.toString())
                    Timber.d(token.error.message.toString())
                } else {
                    // Only a result that carries a status key is acted on here.
                    if (token.result.containsKey("status")) {
                        // Calling equals on the literal tolerates a null status value.
                        if ("success".equals(token.result["status"])) {
                            getUserData(token)
                        } else {
                            // For example, a result with status "failed" and no message key posts
                            // ERROR with "message is null".
                            val message =
                                if (token.result.containsKey("message")) {
                                    token.result["message"]
                                }else{
                                    "message is null"
                                }
                            _login.postValue(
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
    }


    /**
     * Reads the "data" entry of the finished token result and loads the user with it. It posts to
     * the same login LiveData as the token step, so observers see SUCCESS only after both calls
     * succeed. It blocks the caller's thread, so it must run off the main thread, as it does
     * inside the coroutine above. If "data" is absent, nothing further is posted.
     */
    private fun getUserData(responseToken: Task<Map<String, String>>) {
        val token = responseToken.result["data"]
        if (token != null) {
            repository.getUserData(token)?.apply { waitForCompletion() }?.let { token ->
                if (token.error != null) {
                    when (token.error.cause) {
                        is UnknownHostException -> {
                            _login.postValue(
                                Resource(
                                    Status.ERROR,
                                    "NO_INTERNET"
                                )
                            )
                        }
                        else -> {
                            Timber.d(token.error.toString())
                            _login.postValue(
                                Resource(
                                    Status.ERROR,
                                    token.error.message.toString()
                                )
                            )
                        }
                    }
                } else {
                    _login.postValue(Resource(Status.SUCCESS))
                }
            }
        }
    }

    fun setNullLoginField() {
        // Uses setValue, so it must be called on the main thread; afterwards observers receive
        // null instead of the last result.
        _login.value = null
    }

    override fun onCleared() {
        super.onCleared()
        if (viewModelScope.isActive) {
            viewModelScope.cancel(null)
        }
    }

    fun getCartItems(): List<CartEntry>? {
        return repository.getCartItems()
    }

    fun addCartItems(itemsToAdd: List<CartEntry>?) {
        // The current user is refreshed in the background first, and the items are added only when
        // that fetch reports no error.
        val user = User.current()
        user.fetchInBackground { user1, e ->
            if (e == null) {
                repository.addCartItems(itemsToAdd)
            }
            // Runs for every outcome; e is null on success, so "null" is logged then.
            Timber.d(e.toString()+ "")
        }
    }

}
