/*
 * Passes the current user, the user's gender and the has-measurement-video flag through to a
 * remote source, keeping no state of its own.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.remote.datasource.AfterMeasurementActivityRemoteDataSource

class AfterMeasurementActivityRepository(
    private var remoteDataSource: AfterMeasurementActivityRemoteDataSource
) {

    val user: User get() = remoteDataSource.user
    val userGender: User.Gender get() = remoteDataSource.userGender

    fun setHasMeasurementVideo() {
        remoteDataSource.setHasMeasurementVideo()
    }
}
