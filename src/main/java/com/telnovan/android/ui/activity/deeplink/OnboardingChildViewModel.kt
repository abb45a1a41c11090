/*
 * Runs a partner sign-up from a handoff link request on an IO coroutine and reports it through
 * signupPartnerUser as LOADING, then SUCCESS or ERROR. A successful response fills data,
 * hasPartnerUpload and partnerData, and then, on the same coroutine, the returned data string is
 * used to fetch user data, whose outcome is reported through token. Both LiveData are updated with
 * postValue from the background thread. setNullToSignUpField uses setValue instead, so it must be
 * called on the main thread.
 */
package com.telnovan.android.ui.activity.deeplink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.android.data.model.MTHandoffLinkData
import com.telnovan.android.data.model.parse.Partner
import com.telnovan.android.data.repository.OnboardingChildRepository
import com.telnovan.android.data.repository.utils.Resource
import com.telnovan.android.data.repository.utils.Status.ERROR
import com.telnovan.android.data.repository.utils.Status.LOADING
import com.telnovan.android.data.repository.utils.Status.SUCCESS
import com.parse.boltsinternal.Task
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import java.util.HashMap

class OnboardingChildViewModel constructor(
    private val repository: OnboardingChildRepository,

    ) : ViewModel() {
    /**
     * Assigned only on a successful sign-up, so after a failed attempt these three keep whatever
     * an earlier call left.
     */
    var data: String? = null
    var partnerData: HashMap<String, Any>? = null
    var hasPartnerUpload: Boolean = false

    private var _signupPartnerUser: MutableLiveData<Resource<Any>> = MutableLiveData()
    /**
     * Returns the mutable object itself, so callers can write to it as well as observe it.
     */
    val signupPartnerUser: MutableLiveData<Resource<Any>>
        get() = _signupPartnerUser

    fun setNullToSignUpField() {
        _signupPartnerUser.value = null
    }

    fun signUpRemoteCall(request: MTHandoffLinkData) {

        viewModelScope.launch(Dispatchers.IO) {
            _signupPartnerUser.postValue(Resource(LOADING))
            val signUp = repository.registerPartnerUSerRemoteCall(request)

            // Blocks the IO thread until the task finishes, which is why the whole call runs on
            // Dispatchers.IO; a null task posts nothing after LOADING.
            signUp?.waitForCompletion()
            if (signUp != null) {
                if (signUp.error != null) {
                    // A missing host is reported as the fixed text "NO_INTERNET"; any other error
                    // reports its message, which becomes the text "null" when the message is
                    // absent.
                    if (signUp.error.cause is UnknownHostException) {
                        _signupPartnerUser.postValue(Resource(ERROR, "NO_INTERNET"))
                    } else {
                        _signupPartnerUser.postValue(
                            Resource(
                                ERROR, signUp.error.message.toString()
                            )
                        )
                    }

                } else {
                    if (signUp.getResult() != null) {
                        // Any status other than "success", including a missing one, takes the
                        // error branch.
                        if ("success" == (signUp.getResult() as Map<*, *>).get("status")) {
                            // The safe cast yields null when "data" is absent or not a String.
                            data = (signUp.getResult() as HashMap<String, Any>).get(
                                "data"
                            ) as? String
                            hasPartnerUpload = (signUp.getResult() as HashMap<String, Any>).get(
                                "hasPartnerUpload"
                            ) as Boolean
                            partnerData = (signUp.getResult() as HashMap<String, Any>).get(
                                "partner"
                            ) as? HashMap<String, Any>
                            // SUCCESS is posted before the user-data fetch starts, so sign-up
                            // observers do not wait for that second call.
                            _signupPartnerUser.postValue(Resource(SUCCESS))
                            getUserData(signUp)
                            partnerData?.let { createPartner(it) }
                        } else {
                            // When the "message" key exists its value is used even if null;
                            // without the key the literal text "message is null" is posted.
                            val msg = if ((signUp.getResult() as Map<*, *>).containsKey(
                                    "message"
                                )
                            )
                                (signUp.getResult() as Map<*, *>).get("message") as String? else "message is null"
                            _signupPartnerUser.postValue(Resource(ERROR, msg))
                        }
                    } else {
                        // A task that finished without error but with a null result ends here.
                        _signupPartnerUser.postValue(Resource(ERROR, "Something went wrong!"))
                    }
                }

            }
        }

    }
    /**
     * Copies ten fields from the partner map into a new Partner, each through a safe cast. For
     * example, a map holding only frontendName = "A" gives a Partner whose frontend name is "A"
     * and whose other nine setters receive null. Keys such as heroShotImgUrl differ from their
     * setter names.
     */
    fun createPartner(data: HashMap<String, Any>): Partner {
        val partner = Partner()
        partner.setFrontendName(data.get("frontendName") as? String)
        partner.setBackendName(data.get("backendName") as? String)
        partner.setProductDescription(data.get("productDescription") as? String)
        partner.setUnmeasuredUserOnboardingCopy(data.get("unmeasuredUserOnboardingCopy") as? String)
        partner.setMeasuredUserHandoffCopy(data.get("measuredUserHandoffCopy") as? String)
        partner.setHeroShotImageUrl(data.get("heroShotImgUrl") as? String)
        partner.setDescriptionCopy(data.get("descriptionCopy") as? String)
        partner.setLogoImageUrl(data.get("logoImgUrl") as? String)
        partner.setTileImageUrl(data.get("tileImgUrl") as? String)
        partner.setReferringUrl(data.get("referringUrl") as? String)
        return partner

    }

    /**
     * Reads "data" from the sign-up result again as the token. When it is absent, or when the
     * repository returns no task, nothing is posted to token. Otherwise it blocks on the second
     * task and posts SUCCESS or ERROR, using the same "NO_INTERNET" rule as sign-up.
     */
    private fun getUserData(responseToken: Task<Map<String, String>>) {
        var token = responseToken.result?.get("data")
        if (token != null) {
            val remoteCall = repository.getUserData(token)
            remoteCall?.waitForCompletion()
            if (remoteCall != null) {
                if (remoteCall!!.error != null) {
                    if (remoteCall!!.error.cause is UnknownHostException) {
                        _token.postValue(Resource(ERROR, "NO_INTERNET"))

                    } else {
                        // debug log call
                        Timber.d("")
                        _token.postValue(Resource(ERROR, remoteCall!!.error.message.toString()))

                    }

                } else {
                    _token.postValue(Resource(SUCCESS))
                }
            }
        }

    }

    /**
     * Carries only the outcome of the user-data fetch, never its payload.
     */
    private var _token: MutableLiveData<Resource<Any>> = MutableLiveData()
    val token: LiveData<Resource<Any>>
        get() = _token



}
