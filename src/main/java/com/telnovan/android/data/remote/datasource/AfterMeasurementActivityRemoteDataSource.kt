/*
 * Gives the current User and its gender, and marks that user as having a recorded measurement
 * video before saving it in the background.
 */
package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.model.parse.User

class AfterMeasurementActivityRemoteDataSource {
    val user: User
        get() = User.current()

    val userGender: User.Gender
        get() = User.current().gender

    fun setHasMeasurementVideo() {
        User.current().setHasRecordedMeasurementVideo()
        User.current().saveInBackground()
    }
}
