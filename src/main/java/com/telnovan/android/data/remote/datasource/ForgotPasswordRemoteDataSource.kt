package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.model.request.RequestForgotPassword
import com.parse.ParseCloud
import com.parse.boltsinternal.Task
import r4.ParamMaps

class ForgotPasswordRemoteDataSource {
    // used for forgotpassword function callParseCloudFunction
    fun forgotPasswordRemote(request: RequestForgotPassword): Task<Map<String, String>> {
        // Only the email from the request is sent, under the key email, to mt_password_reset.
        return ParseCloud.callFunctionInBackground("mt_password_reset", ParamMaps.single(request.email, "email"))
    }
}
