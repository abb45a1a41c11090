package com.telnovan.android.data.model.repository

import androidx.lifecycle.MutableLiveData as X_2

import com.telnovan.android.data.local.datasource.MeasurementActivityLocalDataSource
import com.telnovan.android.data.model.mr.WomanMeasurement
import com.telnovan.android.data.model.remote.MeasurementActivityRemoteDataSourceChild
import com.telnovan.android.data.repository.MeasurementActivityRepository

/**
 * remoteDataSource is kept here as well as passed to the parent, so this class can reach the child
 * source's edit call and its flags.
 */
class MeasurementActivityChildRepository(
    localDataSource: MeasurementActivityLocalDataSource,
    private val remoteDataSource: MeasurementActivityRemoteDataSourceChild,
) : MeasurementActivityRepository(
    localDataSource,
    remoteDataSource
) {

    fun editWomanValue(
        instaID: String,
        pantWaist: WomanMeasurement,
        from: String
    ) {
        remoteDataSource.editWomanValue(instaID, pantWaist, from)
    }

    /**
     * Each observe method returns the remote source's own field, so every caller gets the same
     * instance.
     */
    fun observeEditBust(): X_2<Boolean> {
        return remoteDataSource.editBustLiveData
    }

    fun observeEditHip(): X_2<Boolean> {
        return remoteDataSource.editHipLiveData
    }

    fun observeEditInseam(): X_2<Boolean> {
        return remoteDataSource.editInseamLiveData
    }

    fun observeEditWaist(): X_2<Boolean> {
        return remoteDataSource.editWaistLiveData
    }

    fun observeMeasurementRefresh(): X_2<Boolean> {
        return remoteDataSource.refreshMutableLiveData
    }
}
