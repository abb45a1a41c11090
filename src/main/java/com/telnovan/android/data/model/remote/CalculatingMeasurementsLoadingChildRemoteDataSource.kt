/*
 * Subclass of CalculatingMeasurementsLoadingRemoteDataSource that adds no members and changes no
 * behaviour.
 */
package com.telnovan.android.data.model.remote

import com.telnovan.android.data.remote.datasource.CalculatingMeasurementsLoadingRemoteDataSource

class CalculatingMeasurementsLoadingChildRemoteDataSource :
    CalculatingMeasurementsLoadingRemoteDataSource()
