/*
 * Fronts the measurements screen by forwarding every call to a single remote source. It exposes
 * user, cart and login details plus several LiveData streams. The report data is split across
 * streams: the report object, its date, body level, object id and an Int on the not-fetched
 * stream, alongside a brand-sizes stream and a measurement stream. setLiveDataNull hands the reset
 * of these streams to the source.
 */
package com.telnovan.android.data.repository

import androidx.lifecycle.LiveData
import com.telnovan.android.data.local.datasource.MeasurementsLocalDataSource
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.model.remote.MeasurementsRemoteDataSourceChild
import com.parse.boltsinternal.Task

class MeasurementsRepository(
    private val localDataSource: MeasurementsLocalDataSource,
    private val remoteDataSource: MeasurementsRemoteDataSourceChild,

    ) {

    fun getGender(): User.Gender = remoteDataSource.getGender()

    fun observeMeasurementMutableLiveData() = remoteDataSource.measurementMutableLiveData

    fun observeBrandSizes() = remoteDataSource.brandSizesMutableLiveData

    fun getCartItems(): MutableList<CartEntry>? = remoteDataSource.getCartItems()

    fun doesCurrentCartRequireUpperBody(): Boolean = remoteDataSource.doesCurrentCartRequireUpperBody()

    fun doesCurrentCartRequireLowerBody(): Boolean = remoteDataSource.doesCurrentCartRequireLowerBody()

    fun hasRecordedMeasurementVideo(): Boolean = remoteDataSource.hasRecordedMeasurementVideo()

    fun getInstantBetaId() = remoteDataSource.getInstantBetaId()

    fun isLoggedIn(): Boolean = remoteDataSource.isLoggedIn()

    fun getFirstName(): String? =  remoteDataSource.getFirstName()

    fun getLastName(): String? = remoteDataSource.getLastName()

    /**
     * Unlike the LiveData getters, the date comes back as a Bolts Task, and the caller must wait
     * for it to complete.
     */
    fun getMeasurementDate(): Task<Map<String, String>> = remoteDataSource.measurementDate

    fun observeMeasurementReportDate(): LiveData<String> = remoteDataSource.dateMutableLiveData

    fun observeMeasurementReportBodyLevel(): LiveData<String> = remoteDataSource.bodyLevelMutableLiveData

    /**
     * Observers receive the Measurement, or for women the WomanMeasurement.
     */
    fun observeMeasurementReport(): LiveData<Any?> = remoteDataSource.mutableLiveData

    fun observeObjectId(): LiveData<String> = remoteDataSource.objectIdMutableLiveData

    /**
     * Typed as LiveData of Int here, whereas PartnerMeasurementRepository exposes the same-named
     * stream as LiveData of Any?.
     */
    fun observeMeasurementReportNotGetted(): LiveData<Int> = remoteDataSource.reportNotGettedMutableLiveData

    /**
     * The reset is delegated entirely; which streams get cleared is decided by the remote source.
     */
    fun setLiveDataNull() = remoteDataSource.setLiveDataNull()
}
