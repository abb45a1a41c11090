/*
 * Wraps three Parse cloud functions for phone verification: sending a code, checking a code and
 * setting the user's phone number. Each returns the pending task without waiting for it.
 */
package com.telnovan.android.data.remote.datasource

import com.google.common.collect.ImmutableMap
import com.parse.ParseCloud
import com.parse.boltsinternal.Task

class PhoneVerificationActivityRemoteDataSource {
    fun sendPhoneVerificationCode(): Task<Map<String, String>>? {
        return ParseCloud.callFunctionInBackground("sendPhoneVerificationCode", ImmutableMap.of<String, Any>())
    }

    fun checkPhoneVerificationCode(phoneNumber: Any): Task<Map<String, String>>? {
        // The single argument is sent under this key name.
        return ParseCloud.callFunctionInBackground("checkPhoneVerificationCode", ImmutableMap.of("verificationCode", phoneNumber))
    }

    /**
     * The value is sent under phoneNumber; ImmutableMap.of throws on a null value.
     */
    fun setUserPhoneNumber(phoneNumber: Any): Task<Map<String, String>>? {
        return ParseCloud.callFunctionInBackground("setUserPhoneNumber", ImmutableMap.of("phoneNumber", phoneNumber))
    }
}
