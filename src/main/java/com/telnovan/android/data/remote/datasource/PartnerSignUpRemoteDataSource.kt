/*
 * Sends a partner user's height, measurement units and optional upload id to the setHeightForUser
 * cloud function, returning the pending Parse task.
 */
package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.model.request.RequestPartnerSignUp
import com.parse.ParseCloud
import com.parse.boltsinternal.Task

class PartnerSignUpRemoteDataSource {
    fun signUpRemoteCall(request: RequestPartnerSignUp): Task<Map<String, String>>? {
        val params = HashMap<String, Any?>()

        params["height_in"] = request.height_in
        params["measurementUnits"] = request.measurementUnits
        // __uploadId is sent only when non-empty; otherwise the key is left out entirely.
        if (request.__uploadId.length > 0)
            params["__uploadId"] = request.__uploadId

        return ParseCloud.callFunctionInBackground<Map<String, String>>("setHeightForUser", params)
    }
}
