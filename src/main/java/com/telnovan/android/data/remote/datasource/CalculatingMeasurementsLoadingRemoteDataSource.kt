/*
 * Reads the current User's upper and lower body cart needs, sign-in state, name, gender and cart
 * entries, and starts the server-side instant measurement report. Every getter calls
 * User.current() again, so it reflects whoever is signed in at that moment.
 * getMeasurementReportCall is the only member that reaches a cloud function, and it returns that
 * call's Task without waiting on it.
 */
package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.model.request.RequestMeasurementReport
import com.parse.ParseCloud
import com.parse.boltsinternal.Task

open class CalculatingMeasurementsLoadingRemoteDataSource {

    fun doesCurrentCartRequireUpperBody(): Boolean {
        return User.current().doesCurrentCartRequireUpperBody()
    }

    fun doesCurrentCartRequireLowerBody(): Boolean {
        return User.current().doesCurrentCartRequireLowerBody()
    }

    val isLoggedIn: Boolean
        get() = User.current().isLoggedIn

    val firstName: String?
        get() = User.current().firstName

    val lastName: String?
        get() = User.current().lastName

    val gender: User.Gender
        get() = User.current().gender

    fun getMeasurementReportCall(request: RequestMeasurementReport): Task<Map<String,String>> {
        // The four request fields are copied under fixed keys for initiateInstantMeasurements; the
        // map allows null values, so a null field is sent as null rather than left out.
        val params: HashMap<String,Any?> = HashMap()
        params["uploadId"] = request.uploadId
        params["gender"] = request.gender
        params["bodyLevel"] = request.bodyLevel
        params["shouldHardcode"] = request.shouldHardcode
        return ParseCloud.callFunctionInBackground("initiateInstantMeasurements", params)
    }

    val cartItems: List<CartEntry>?
        get() = User.current().cartItems
}
