package com.telnovan.android.data.remote.network.headers

import com.telnovan.android.ui.App
import com.telnovan.android.util.network.isNetworkAvailable
import okhttp3.Interceptor
import okhttp3.Response
import java.net.ConnectException

/**
 * Fails a request at once with ConnectException when the device has no network, the error
 * BaseActivityViewModel counts as a failed attempt.
 */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isNetworkAvailable(App.instance)) throw ConnectException("No network")
        return chain.proceed(chain.request())
    }
}
