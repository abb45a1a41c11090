/*
 * Offers the same set of calls as MeasurementsRepository, forwarding each to one remote source and
 * exposing its user, cart and login details and its report LiveData streams. Several reads here go
 * through Kotlin properties on the source rather than getter calls, for example gender, cartItems,
 * instantBetaId, firstName, lastName and measurementDate.
 */
package com.telnovan.android.data.repository

import androidx.lifecycle.LiveData
import com.telnovan.android.data.local.datasource.PartnerMeasurementLocalDataSource
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.remote.datasource.PartnerMeasurementRemoteDataSource
import com.parse.boltsinternal.Task

class PartnerMeasurementRepository(
    private val localDataSource: PartnerMeasurementLocalDataSource,
    private val remoteDataSource: PartnerMeasurementRemoteDataSource,

    ) {

    fun getGender(): User.Gender = remoteDataSource.gender

    fun observeMeasurementMutableLiveData() = remoteDataSource.measurementMutableLiveData

    fun observeBrandSizes() = remoteDataSource.brandSizesMutableLiveData

    /**
     * The list may be null, so check it before use.
     */
    fun getCartItems(): List<CartEntry>? = remoteDataSource.cartItems

    fun doesCurrentCartRequireUpperBody(): Boolean = remoteDataSource.doesCurrentCartRequireUpperBody()

    fun doesCurrentCartRequireLowerBody(): Boolean = remoteDataSource.doesCurrentCartRequireLowerBody()

    fun hasRecordedMeasurementVideo(): Boolean = remoteDataSource.hasRecordedMeasurementVideo()

    fun getInstantBetaId() = remoteDataSource.instantBetaId

    fun isLoggedIn(): Boolean = remoteDataSource.isLoggedIn()

    fun getFirstName(): String? =  remoteDataSource.firstName

    fun getLastName(): String? = remoteDataSource.lastName

    /**
     * Nullable here, unlike in MeasurementsRepository, so the caller must handle a missing Task
     * before waiting on it.
     */
    fun getMeasurementDate(): Task<Map<String, String>>? = remoteDataSource.measurementDate

    fun observeMeasurementReportDate(): LiveData<String> = remoteDataSource.dateMutableLiveData

    fun observeMeasurementReportBodyLevel(): LiveData<String> = remoteDataSource.bodyLevelMutableLiveData

    /**
     * Observers receive the Measurement, or for women the WomanMeasurement.
     */
    fun observeMeasurementReport(): LiveData<Any?> = remoteDataSource.mutableLiveData

    fun observeObjectId(): LiveData<String> = remoteDataSource.objectIdMutableLiveData

    /**
     * Typed as LiveData of Any?, so observers must cast each value; MeasurementsRepository types
     * the same stream as Int.
     */
    fun observeMeasurementReportNotGetted(): LiveData<Any?> = remoteDataSource.reportNotGettedMutableLiveData

    /**
     * The reset is delegated entirely, and which streams get cleared is decided by the remote
     * source.
     */
    fun setLiveDataNull() = remoteDataSource.setLiveDataNull()
}
