/*
 * Makes two onboarding calls to Parse and returns their Tasks without storing anything.
 * getUserData turns a session token into the current ParseUser. registerPartnerUSerRemoteCall
 * sends partner handoff details to the registerPartnerUser cloud function.
 */
package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.model.MTHandoffLinkData
import com.parse.ParseCloud
import com.parse.ParseUser
import com.parse.boltsinternal.Task

class OnboardingChildRemoteDataSource {
    fun getUserData(sessionToken: String): Task<ParseUser> {
        return ParseUser.becomeInBackground(sessionToken)
    }

    fun registerPartnerUSerRemoteCall(request: MTHandoffLinkData): Task<Map<String, String>> {
        val params = HashMap<String, String>()
        params["firstName"] = request.firstName
        params["lastName"] = request.lastName
        // Every space in the email is replaced with a plus sign before sending.
        params["email"] = request.email.replace(" ", "+")
        params["gender"] = request.gender.name
        params["partnerId"] = request.partnerId

        val externalId = request.externalId
        // externalId is sent only when non-null and non-empty; otherwise the key is left out
        // rather than sent blank.
        if(externalId!=null && externalId.length!=0) {
            params["externalId"] = request.externalId!!
        }

        return ParseCloud.callFunctionInBackground<Map<String, String>>(
            "registerPartnerUser", params
        )
    }
}
