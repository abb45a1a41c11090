package com.telnovan.android.data.remote.network

import com.telnovan.android.data.model.response.IP
import com.telnovan.android.data.model.response.ResponseAll
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The Retrofit service; OpeningApiClientDefinition creates it from the Koin Retrofit.
 */
interface ApiClient {

    /**
     * The app's resources (product lines, sources, contact), relative to the Retrofit base URL.
     */
    @GET("preferences.json")
    suspend fun getAllResources(): Response<ResponseAll>

    /**
     * The IP lookups take a whole URL, so the base URL plays no part.
     */
    @GET
    suspend fun getIpv4(@Url url: String): Response<IP>

    @GET
    suspend fun getIpv6(@Url url: String): Response<IP>
}
