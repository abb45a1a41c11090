/*
 * Sends measurement edits to the remote source and hands out the LiveData that the source exposes
 * for each kind of size. A screen can then both send edits and observe the per-size streams
 * through one object.
 */
package com.telnovan.android.data.repository

import androidx.lifecycle.LiveData
import com.telnovan.android.data.local.datasource.MeasurementActivityLocalDataSource
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.remote.datasource.MeasurementActivityRemoteDataSource

/**
 * Declared open, so subclasses can extend or override it.
 */
open class MeasurementActivityRepository(
    private var localDataSource: MeasurementActivityLocalDataSource,
    private val remoteDataSource: MeasurementActivityRemoteDataSource
) {
    /**
     * Forwards all three arguments unchanged to the remote editValue and adds no checks.
     */
    fun editValue(instaID: String, pantWaist: Measurement, from: String) =
        remoteDataSource.editValue(instaID, pantWaist, from)

    /**
     * Each observe method returns the remote source's LiveData, whose values are Booleans.
     */
    fun observeEditInseamSizeMen() =
        remoteDataSource.editInseamSizeMenLiveData

    fun observeEditShirtSizeMen() = remoteDataSource.editShirtSizeLiveData

    fun observeEditSuitSizeMen() = remoteDataSource.editSuitSizeLiveData

    fun observeEditWaistSizeMen() = remoteDataSource.editWaistSizeMenLiveData

    fun observeEditNeckSizeMen() = remoteDataSource.editNeckSizeLiveData
}
