/*
 * Pairs a remote source that fetches all resources and the IPv4 and IPv6 addresses with a local
 * source that stores resource data. saveResourceData takes a ResponseAll and returns the stored
 * ResponseAllData form, which getSavedAllResources later reads back; both results are nullable.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.local.datasource.BaseActivityLocalDataSource
import com.telnovan.android.data.model.response.IP
import com.telnovan.android.data.model.response.ResponseAll
import com.telnovan.android.data.model.response.ResponseAllData
import com.telnovan.android.data.remote.datasource.BaseActivityRemoteDataSource

class BaseActivityRepository(
    private val localDataSource: BaseActivityLocalDataSource,
    private val remoteDataSource: BaseActivityRemoteDataSource
) {

    suspend fun saveResourceData(responseAllData: ResponseAll): ResponseAllData? =
        localDataSource.saveAllResourceData(responseAllData)

    suspend fun getSavedAllResources(): ResponseAllData? = localDataSource.getSavedAllResources()

    suspend fun getAllResources() = remoteDataSource.getAllResources()

    /**
     * The IPv4 and IPv6 lookups are separate suspend calls, so each must run inside a coroutine.
     */
    suspend fun getIpv4() = remoteDataSource.getIpv4()

    suspend fun getIpv6() = remoteDataSource.getIpv6()
}
