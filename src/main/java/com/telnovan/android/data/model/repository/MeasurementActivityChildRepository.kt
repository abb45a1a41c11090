/*
 * Extends the shared measurement repository with calls specific to the child remote source. Edits
 * go straight to that source, and the observe methods return its LiveData properties. Callers can
 * watch those for edit and refresh signals.
 */
package com.telnovan.android.data.model.repository

import androidx.lifecycle.MutableLiveData

import com.telnovan.android.data.local.datasource.MeasurementActivityLocalDataSource
import com.telnovan.android.data.model.mr.WomanMeasurement
import com.telnovan.android.data.model.remote.MeasurementActivityRemoteDataSourceChild
import com.telnovan.android.data.repository.MeasurementActivityRepository

/**
 * The remote source is kept as a private property because this subclass needs its child-only
 * members. The local source is only handed to the parent constructor.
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
        // Passes all three arguments through unchanged and returns nothing, so nothing about the
        // edit's outcome comes back from this call.
        remoteDataSource.editWomanValue(instaID, pantWaist, from)
    }

    /**
     * The return type is MutableLiveData, so callers can also set values, not only observe them.
     */
    fun observeEditBust(): MutableLiveData<Boolean> {
        return remoteDataSource.editBustLiveData
    }

    fun observeEditHip(): MutableLiveData<Boolean> {
        return remoteDataSource.editHipLiveData
    }

    fun observeEditInseam(): MutableLiveData<Boolean> {
        return remoteDataSource.editInseamLiveData
    }

    fun observeEditWaist(): MutableLiveData<Boolean> {
        return remoteDataSource.editWaistLiveData
    }

    fun observeMeasurementRefresh(): MutableLiveData<Boolean> {
        return remoteDataSource.refreshMutableLiveData
    }
}
