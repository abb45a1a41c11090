/*
 * Reads the current User's gender, cart and video flag, and asks the hasPossibleUploadJSON cloud
 * function for upload data. measurementDate is a getter, so every read starts a new cloud call and
 * returns a fresh Task.
 */
package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.parse.ParseCloud
import com.parse.boltsinternal.Task
import com.google.common.collect.ImmutableMap

class LastMeasurementRemoteDataSource {

    fun hasRecordedMeasurementVideo(): Boolean {
        return User.current().hasRecordedMeasurementVideo()
    }

    val gender: User.Gender
        get() = User.current().gender

    // to get measurement date
    val measurementDate: Task<Map<String, String>>
        get() = ParseCloud.callFunctionInBackground("hasPossibleUploadJSON", ImmutableMap.of<String, Any>())

    // ////Show cart items list
    val cartItems: List<CartEntry>?
        get() = User.current().cartItems

   /**
    * The flag is set only on the local User; no save is started here.
    */
   fun setHasRecordedMeasurementVideo() {
        User.current().setHasRecordedMeasurementVideo()
    }
}
