package com.telnovan.android.data.remote.network.headers

import com.telnovan.android.config.TelnoVanConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The header interceptors of the opening HTTP client: each sets one header on every request.
 */
class ContentTypeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Content-Type", "application/json").build())
}

class ApplicationIdInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Parse-Application-Id", TelnoVanConfig.getParseApplicationId()).build())
}

class ClientKeyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Parse-Client-Key", TelnoVanConfig.getParseClientId()).build())
}

/**
 * Asks for an uncompressed body, which the Gson converter reads as it comes.
 */
class AcceptEncodingHeader : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept-Encoding", "identity").build())
}
