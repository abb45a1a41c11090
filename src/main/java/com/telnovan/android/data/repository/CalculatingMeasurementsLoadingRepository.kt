/*
 * Serves a measurement-calculation screen by reading cart contents, name and gender from the
 * remote source and asking whether the current cart needs upper-body or lower-body measurements.
 * It requests the measurement report as a Bolts Task. Clearing customization preferences through
 * the local source is the only suspend call.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.local.datasource.CalculatingMeasurementsLoadingLocalDataSource
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.model.remote.CalculatingMeasurementsLoadingChildRemoteDataSource
import com.telnovan.android.data.model.request.RequestMeasurementReport
import com.parse.boltsinternal.Task

class CalculatingMeasurementsLoadingRepository(
    private val localDataSource: CalculatingMeasurementsLoadingLocalDataSource,
    private val remoteDataSource: CalculatingMeasurementsLoadingChildRemoteDataSource
) {
    val cartItems: List<CartEntry>? get() = remoteDataSource.cartItems

    val firstName: String? get() = remoteDataSource.firstName
    val gender: User.Gender get() = remoteDataSource.gender
    val lastName: String? get() = remoteDataSource.lastName

    fun doesCurrentCartRequireLowerBody() = remoteDataSource.doesCurrentCartRequireLowerBody()
    fun doesCurrentCartRequireUpperBody() = remoteDataSource.doesCurrentCartRequireUpperBody()

    /**
     * The Task is returned without waiting on it, so the result map arrives only when the caller
     * continues from it, and the Task itself may be null.
     */
    fun getMeasurementReport(request: RequestMeasurementReport): Task<Map<String, String>>? =
        remoteDataSource.getMeasurementReportCall(request)

    fun isLoggedIn() = remoteDataSource.isLoggedIn

    suspend fun cleanCustomizationPrefs() {
        localDataSource.cleanCustomizationPrefs()
    }

}
