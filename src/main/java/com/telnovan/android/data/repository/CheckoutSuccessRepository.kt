/*
 * Exposes the remote source's address, read afresh on each access, for checkout success.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.remote.datasource.CheckoutSuccessRemoteDataSource

class CheckoutSuccessRepository(
    private val remoteDataSource: CheckoutSuccessRemoteDataSource
) {

    val address get() = remoteDataSource.address

}
