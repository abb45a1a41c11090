/*
 * Forwards two checkout calls to a remote source: creating a setup intent on the server and
 * setting the preferred payment method.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.remote.datasource.CheckoutActivityRemoteDataSource
import com.parse.boltsinternal.Task

class CheckoutActivityRepository(
    private val remoteDataSource: CheckoutActivityRemoteDataSource
) {
    fun createSetupIntentOnServer() = remoteDataSource.createSetupIntentOnServer()

    fun setPreferredPaymentMethod(paymentMethodId: Any): Task<Map<String, String>>? {
        return remoteDataSource.setPreferredPaymentMethod(paymentMethodId)
    }
}
