/*
 * Sends a password reset request for the given email to the mt_password_reset cloud function.
 */
package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.model.request.RequestForgotPassword
import com.parse.ParseCloud
import com.parse.boltsinternal.Task
import com.google.common.collect.ImmutableMap

class ForgotPasswordRemoteDataSource {
    // used for forgotpassword function callParseCloudFunction
    fun forgotPasswordRemote(request: RequestForgotPassword): Task<Map<String, String>> {
        // Guava's ImmutableMap.of rejects null values, so email must be non-null or this throws
        // before anything is sent.
        return ParseCloud.callFunctionInBackground("mt_password_reset", ImmutableMap.of("email", request.email))
    }
}
