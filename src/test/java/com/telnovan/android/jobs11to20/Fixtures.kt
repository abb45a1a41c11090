package com.telnovan.android.jobs11to20

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.parse.ParseUser
import com.telnovan.stubserver.CloudCode
import com.telnovan.stubserver.Store
import com.telnovan.stubserver.StubServer

/** The seeded user, signed in on the app, with [gender], a recorded video and, if given, a measured InstantBeta of that seed record. */
fun signInMeasured(gender: String, record: String? = null): String =
    measured("uDemoUser01", (CloudCode.call("mt_login", mapOf<String, Any>("username" to "demo@telnovan.test", "password" to "demo-password"), null) as Map<*, *>)["data"] as String, gender, record)

/** The user [userId] of session [token], signed in on the app as [signInMeasured] signs in the seeded user. */
fun measured(userId: String, token: String, gender: String, record: String? = null): String {
    Store.get().save("_User", userId, mapOf<String, Any>("hasRecordedMeasurementVideo" to true, "userGender" to gender), token)
    if (record != null) {
        val sizes = Store::class.java.getResourceAsStream("seed/records/$record.json")!!.reader().readText()
        StubServer.setMeasurementRecord(sizes)
        val beta = mapOf<String, Any>(
            "ownerPointer" to mapOf("__type" to "Pointer", "className" to "_User", "objectId" to userId),
            "clientStatus" to "RECEIVED", "bodyLevel" to "fullBody", "gender" to gender,
            "sizes" to com.google.gson.Gson().fromJson(sizes, Map::class.java),
            "measurementsComputedAt" to mapOf("__type" to "Date", "iso" to "2026-12-01T10:00:00.000Z"))
        val betaId = Store.get().save("InstantBeta", null, beta, null)["objectId"]!!
        CloudCode.call("recalculateBrandSizes", mapOf<String, Any>("instantBetaId" to betaId), token)
    }
    ParseUser.becomeInBackground(token).waitForCompletion()
    return token
}

/** Every text shown under [view]. */
fun texts(view: View): List<String> =
    if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else if (view is TextView && view.isShown) listOf(view.text.toString()) else emptyList()
