package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.remote.network.ApiClient

class BaseActivityRemoteDataSource(private val apiClient: ApiClient) {

    suspend fun getAllResources() = apiClient.getAllResources()
    /**
     * Each address family gets its own call, and the full URL is passed in per call.
     */
    suspend fun getIpv4() = apiClient.getIpv4("https://ipv4.seeip.org/jsonip")
    suspend fun getIpv6() = apiClient.getIpv6("https://ipv6.seeip.org/jsonip")
}
