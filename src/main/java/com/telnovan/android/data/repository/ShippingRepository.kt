/*
 * Passes a shipping-address change request to the remote data source and returns whatever that
 * call produces.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.model.request.RequestModifyShippingAddress
import com.telnovan.android.data.remote.datasource.ShippingRemoteDataSource

class ShippingRepository(
    private val remoteDataSource: ShippingRemoteDataSource
) {

    fun modifyShippingAddress(request: RequestModifyShippingAddress) =
        remoteDataSource.modifyShippingAddress(request)
}
