/*
 * Hands partner lookups straight to the remote data source, with no extra logic.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.remote.datasource.PartnersRemoteDataSource

class PartnersRepository(
    private val remoteDataSource: PartnersRemoteDataSource
) {

    fun getPartners() = remoteDataSource.getPartners()
}
