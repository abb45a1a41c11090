/*
 * Runs three phone-verification steps (sending a code, setting the user's phone number and
 * checking a code) and publishes each outcome as a Resource on its own LiveData. Each step can be
 * reached two ways: a direct OkHttp POST that carries the session token in a header, or a
 * repository call that is awaited inside viewModelScope on the IO dispatcher. Both ways write to
 * the same backing MutableLiveData, so an observer of one step sees results from either path.
 * Every call posts LOADING first and later SUCCESS or ERROR. All writes use postValue because they
 * happen on OkHttp or IO threads, not the main thread.
 */
package com.telnovan.android.ui.features.phoneverification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.android.data.repository.PhoneVerificationActivityRepository
import com.telnovan.android.data.repository.utils.Resource
import com.telnovan.android.data.repository.utils.Status
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.HashMap

class PhoneVerificationViewModel(private val repository: PhoneVerificationActivityRepository) :
    ViewModel() {

    /**
     * Backing field for setUserPhoneNumber; both callAPIToSetPhoneNumber and
     * setUserPhoneNumberMethod write to it.
     */
    private val _setUserPhoneNumber = MutableLiveData<Resource<Any>>()
    /**
     * Returns at once after posting LOADING; the outcome arrives later through
     * sendPhoneVerificationCode, so callers must observe that LiveData rather than expect a result
     * here.
     */
    fun callAPIToSendPhoneVerificationCode(url: String, userSecretKey: String) {
        _sendPhoneVerificationCode.postValue(Resource(Status.LOADING, null, null))
        // A new client is built for each call, so these requests share no connection pool or
        // configuration.
        val client = OkHttpClient()

        val mediaType = "application/json".toMediaType()
        // The body is a fixed literal, so this request always sends an empty verificationCode
        // field.
        val body = "{\n    \"verificationCode\": \"\"\n}"
            .toRequestBody(mediaType)
        val request: Request = Request.Builder()
            .url(url)
            .method("POST", body)
            .addHeader("Content-Type", "application/json")
            .addHeader("X-Parse-Session-Token", userSecretKey)
            .build()
        // enqueue runs the callbacks on an OkHttp background thread, which is why results go
        // through postValue.
        client.newCall(request).enqueue(object : Callback {
            // Called for transport failures such as no connection or a timeout. The message goes
            // through toString, so a null message arrives as the text "null".
            override fun onFailure(call: Call, e: IOException) {
                _sendPhoneVerificationCode.postValue(
                    Resource(
                        Status.ERROR,
                        e?.message.toString(),
                        null
                    )
                )
            }

            override fun onResponse(call: Call, response: Response) {
                // OkHttp calls this for every HTTP status code; only a 2xx one is a success.
                _sendPhoneVerificationCode.postValue(Resource(if (response.isSuccessful) Status.SUCCESS else Status.ERROR, null, null))
                // The body is never read; closing the response releases its connection.
                response.close()

            }
        })
    }

    fun callAPIToSetPhoneNumber(url: String, phoneNumber: String, userSecretKey: String) {
        _setUserPhoneNumber.postValue(Resource(Status.LOADING, null, null))
        val client = OkHttpClient()

        // JSONObject.quote adds the surrounding quotes and escapes the value, so an input of 555"1
        // is sent as "555\"1" and the body stays valid JSON.
        val mediaType = "application/json".toMediaType()
        // The value is written as an escaped JSON string literal
        val body = """
            {
                "phoneNumber": ${JSONObject.quote(phoneNumber)}
            }
                """.trimIndent()
            .toRequestBody(mediaType)
        val request: Request = Request.Builder()
            .url(url)
            .method("POST", body)
            .addHeader("Content-Type", "application/json")
            .addHeader("X-Parse-Session-Token", userSecretKey)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Unlike the other two onFailure handlers, the message is passed without toString,
                // so it can be null here.
                _setUserPhoneNumber.postValue(Resource(Status.ERROR, e?.message, null))
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx reply becomes ERROR with no message, because the response body is
                // discarded.
                _setUserPhoneNumber.postValue(Resource(if (response.isSuccessful) Status.SUCCESS else Status.ERROR, null, null))
                response.close()

            }
        })
    }

    /**
     * Backing field for checkPhoneVerificationCode; both callAPIToVerifyCode and
     * checkPhoneVerificationCodeMethod write to it.
     */
    private val _checkPhoneVerificationCode = MutableLiveData<Resource<Any>>()


    /**
     * Because the value is quoted, a code such as 0123 is sent as the JSON string "0123" and keeps
     * its leading zero.
     */
    fun callAPIToVerifyCode(url: String, verificationCode: String, userSecretKey: String) {
        _checkPhoneVerificationCode.postValue(Resource(Status.LOADING, null, null))
        val client = OkHttpClient()


        val mediaType = "application/json".toMediaType()
        // The value is written as an escaped JSON string literal
        val body = """
            {
                "verificationCode": ${JSONObject.quote(verificationCode)}
            }
                """.trimIndent()
            .toRequestBody(mediaType)
        val request: Request = Request.Builder()
            .url(url)
            .method("POST", body)
            .addHeader("Content-Type", "application/json")
            .addHeader("X-Parse-Session-Token", userSecretKey)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                _checkPhoneVerificationCode.postValue(
                    Resource(
                        Status.ERROR,
                        e?.message.toString(),
                        null
                    )
                )

            }

            override fun onResponse(call: Call, response: Response) {
                _checkPhoneVerificationCode.postValue(Resource(if (response.isSuccessful) Status.SUCCESS else Status.ERROR, null, null))
                response.close()
            }
        })
    }


    /**
     * Repository counterpart of callAPIToVerifyCode; the code is passed through untouched as Any.
     */
    fun checkPhoneVerificationCodeMethod(
        verificationCode: Any
    ) {
        _checkPhoneVerificationCode.postValue(Resource(Status.LOADING, null, null))
        // The wait happens on the IO dispatcher, off the main thread, and the job is cancelled
        // when viewModelScope ends.
        viewModelScope.launch(Dispatchers.IO) {
            val api = repository.checkPhoneVerificationCode(verificationCode)
            // If the repository returns null, nothing is posted after LOADING, so observers stay
            // in LOADING.
            api?.waitForCompletion()
            api?.let {
                if (it.error != null) {
                    // An unknown-host cause maps to the fixed text "NO_INTERNET" so the UI can
                    // tell offline apart from server errors; any other error passes its own
                    // message.
                    if (it.error!!.cause is java.net.UnknownHostException) {
                    _checkPhoneVerificationCode.postValue(
                        Resource(
                            Status.ERROR,
                            "NO_INTERNET",
                            null
                        )
                    )
                    } else
                    {
                        // Timber.tag applies only to the next log call on this thread, which is
                        // the Timber.d call below.
                        Timber.tag("interr")
                        Timber.d(it.error.toString())
                        _checkPhoneVerificationCode.postValue(
                            Resource(
                                Status.ERROR,
                                it.error!!.message.toString(),
                                null
                            )
                        )
                    }
                } else if (it.isCompleted) {
                    // A completed task with no error must hold a HashMap result; any other type
                    // makes this cast throw inside the coroutine, and nothing more is posted.
                    val commentData =
                        it.result as HashMap<String, Any>
                    _checkPhoneVerificationCode.postValue(
                        Resource(
                            Status.SUCCESS,
                            null,
                            commentData
                        )
                    )
                } else {
                    // Neither failed nor completed: the ERROR text is read from the result's
                    // "message" key and may be null.
                    val message = (it.result as Map<*, *>)["message"] as String?
                    _checkPhoneVerificationCode.postValue(
                        Resource(
                            Status.ERROR,
                            message,
                            null
                        )
                    )
                }
            }
        }
    }


    val checkPhoneVerificationCode: LiveData<Resource<Any>>
        get() = _checkPhoneVerificationCode
    /**
     * Declared after the methods that use it. This is fine because those methods only run after
     * construction, when every property initializer has already run.
     */
    private val _sendPhoneVerificationCode = MutableLiveData<Resource<Any>>()
    val sendPhoneVerificationCode: LiveData<Resource<Any>>
        get() = _sendPhoneVerificationCode
    val setUserPhoneNumber: LiveData<Resource<Any>>
        get() = _setUserPhoneNumber

    /**
     * Same branching as checkPhoneVerificationCodeMethod, writing to _sendPhoneVerificationCode;
     * the repository call takes no input.
     */
    fun sendPhoneVerificationCodeMethod(
    ) {
        _sendPhoneVerificationCode.postValue(Resource(Status.LOADING, null, null))
        viewModelScope.launch(Dispatchers.IO) {
            val api = repository.sendPhoneVerificationCode()
            api?.waitForCompletion()
            api?.let {
                if (it.error != null) {
                    if (it.error!!.cause is java.net.UnknownHostException) {
                    _sendPhoneVerificationCode.postValue(
                        Resource(
                            Status.ERROR,
                            "NO_INTERNET",
                            null
                        )
                    )
                } else
                    {
                        Timber.tag("interr")
                        Timber.d(it.error.toString())
                        _sendPhoneVerificationCode.postValue(
                            Resource(
                                Status.ERROR,
                                it.error!!.message.toString(),
                                null
                            )
                        )
                    }
                } else if (it.isCompleted) {
                    val commentData =
                        it.result as HashMap<String, Any>
                    _sendPhoneVerificationCode.postValue(
                        Resource(
                            Status.SUCCESS,
                            null,
                            commentData
                        )
                    )
                } else {
                    val message = (it.result as Map<*, *>)["message"] as String?
                    _sendPhoneVerificationCode.postValue(
                        Resource(
                            Status.ERROR,
                            message,
                            null
                        )
                    )
                }
            }
        }
    }

    /**
     * Same branching as checkPhoneVerificationCodeMethod, writing to _setUserPhoneNumber, with the
     * phone number passed through as Any.
     */
    fun setUserPhoneNumberMethod(phoneNumber: Any) {
        _setUserPhoneNumber.postValue(Resource(Status.LOADING, null, null))
        viewModelScope.launch(Dispatchers.IO) {
            val api = repository.setUserPhoneNumber(phoneNumber)
            api?.waitForCompletion()
            api?.let {
                if (it.error != null) {
                    if (it.error!!.cause is java.net.UnknownHostException) {
                        _setUserPhoneNumber.postValue(Resource(Status.ERROR, "NO_INTERNET", null))
                    } else {
                        Timber.tag("interr")
                        Timber.d(it.error.toString())
                        _setUserPhoneNumber.postValue(
                            Resource(
                                Status.ERROR,
                                it.error!!.message.toString(),
                                null
                            )
                        )
                    }
                } else if (it.isCompleted) {
                    val commentData =
                        it.result as HashMap<String, Any>
                    _setUserPhoneNumber.postValue(
                        Resource(
                            Status.SUCCESS,
                            null,
                            commentData
                        )
                    )
                } else {
                    val message = (it.result as Map<*, *>)["message"] as String?
                    _setUserPhoneNumber.postValue(
                        Resource(
                            Status.ERROR,
                            message,
                            null
                        )
                    )
                }
            }
        }
    }
}
