/*
 * Forwards resource and IPv4/IPv6 lookups to the injected ApiClient as suspend calls, taking each
 * lookup URL from TelnoVanConfig at call time.
 */
package com.telnovan.android.data.remote.datasource

import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.remote.network.ApiClient

class BaseActivityRemoteDataSource(private val apiClient: ApiClient) {

    suspend fun getAllResources() = apiClient.getAllResources()
    suspend fun getIpv4() = apiClient.getIpv4(TelnoVanConfig.getIpv4LookupUrl())
    suspend fun getIpv6() = apiClient.getIpv6(TelnoVanConfig.getIpv6LookupUrl())
}
