package com.telnovan.android.data.remote.datasource

import cloudparams.EmptyParams
import cloudparams.ParamMaps
import com.parse.ParseCloud
import com.parse.boltsinternal.Task

class PhoneVerificationActivityRemoteDataSource {
    /**
     * Sends empty parameters. The caller must observe the task for the result.
     */
    fun sendPhoneVerificationCode(): Task<Map<String, String>>? {
        return ParseCloud.callFunctionInBackground("sendPhoneVerificationCode", EmptyParams.EMPTY)
    }

    fun checkPhoneVerificationCode(phoneNumber: Any): Task<Map<String, String>>? {
        // The single argument is passed to ParamMaps.pair with this key name.
        return ParseCloud.callFunctionInBackground("checkPhoneVerificationCode", ParamMaps.pair(phoneNumber, "verificationCode"))
    }

    fun setUserPhoneNumber(phoneNumber: Any): Task<Map<String, String>>? {
        return ParseCloud.callFunctionInBackground("setUserPhoneNumber", ParamMaps.pair(phoneNumber, "phoneNumber"))
    }
}
