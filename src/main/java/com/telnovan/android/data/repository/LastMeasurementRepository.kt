/*
 * Exposes the remote source's cart items, gender, measurement date and video-recorded flag. It
 * adds no logic of its own.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.remote.datasource.LastMeasurementRemoteDataSource
import com.parse.boltsinternal.Task

class LastMeasurementRepository(
    private val remoteDataSource: LastMeasurementRemoteDataSource
) {

    fun getCartItems() = remoteDataSource.cartItems

    /**
     * The date comes back as a Bolts Task, so callers read its map only after the task completes.
     */
    fun getMeasurementDate(): Task<Map<String, String>> = remoteDataSource.measurementDate

    fun getGender() = remoteDataSource.gender

    fun hasRecordedMeasurementVideo(): Boolean = remoteDataSource.hasRecordedMeasurementVideo()

    fun setHasRecordedMeasurementVideo() = remoteDataSource.setHasRecordedMeasurementVideo()
}
