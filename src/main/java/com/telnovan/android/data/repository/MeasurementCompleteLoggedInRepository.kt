/*
 * Combines user, cart and login details from the remote source with the local customization
 * clean-up, and starts loading a measurement report. A caller triggers the load with
 * getMeasurementReportData and reads the result through observeMeasurementReport. The public field
 * below gives direct access to another of the source's LiveData objects.
 */
package com.telnovan.android.data.repository

import androidx.lifecycle.LiveData
import com.telnovan.android.data.local.datasource.MeasurementCompleteLoggedInLocalDataSource
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.remote.datasource.MeasurementCompleteLoggedInRemoteDataSource
import com.parse.boltsinternal.Task

class MeasurementCompleteLoggedInRepository(
    private val localDataSource: MeasurementCompleteLoggedInLocalDataSource,
    private val remoteDataSource: MeasurementCompleteLoggedInRemoteDataSource,

    ) {
    /**
     * The value is taken once, at construction, so it refers to whatever object the remote source
     * held then. Reassigning this var changes only the repository's own field, not the source.
     */
    var _measurementMutableLiveData = remoteDataSource._measurementMutableLiveData

    fun getGender(): User.Gender = remoteDataSource.getGender()

    fun getCartItems(): List<CartEntry>? = remoteDataSource.getCartItems()

    fun doesCurrentCartRequireUpperBody(): Boolean = remoteDataSource.doesCurrentCartRequireUpperBody()

    fun doesCurrentCartRequireLowerBody(): Boolean = remoteDataSource.doesCurrentCartRequireLowerBody()

    suspend fun cleanCustomizationPrefs() = localDataSource.cleanCustomizationPrefs()

    fun getInstantBetaId() = remoteDataSource.getInstantBetaId()

    fun isLoggedIn(): Boolean = remoteDataSource.isLoggedIn()

    fun getFirstName(): String? = remoteDataSource.getFirstName()

    fun getLastName(): String? = remoteDataSource.getLastName()

    /**
     * Suspends until the remote report call returns and drops that call's return value, so this
     * function always returns Unit.
     */
    suspend fun getMeasurementReportData(id: String) {
        remoteDataSource.getMeasurementReport(id)
    }

    /**
     * Emits the Measurement; errors go to _measurementMutableLiveData.
     */
    fun observeMeasurementReport(): LiveData<Measurement?> =
        remoteDataSource.mutableLiveData
}
