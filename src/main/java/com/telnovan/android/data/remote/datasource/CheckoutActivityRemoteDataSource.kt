package com.telnovan.android.data.remote.datasource

import com.parse.ParseCloud
import com.parse.boltsinternal.Task
import com.google.common.collect.ImmutableMap

class CheckoutActivityRemoteDataSource {

    //callParseCloudFunction for setup intent
    fun createSetupIntentOnServer(): Task<Map<String, String>> {
        return ParseCloud.callFunctionInBackground("createSetupIntent", ImmutableMap.of<String, Any>())
    }

    //callParseCloudFunction for payment method
    fun setPreferredPaymentMethod(paymentMethodId: Any): Task<Map<String, String>> {
        // Sends the id under the key preferredPaymentMethodId.
        return ParseCloud.callFunctionInBackground("setPreferredPaymentMethod",
            ImmutableMap.of("preferredPaymentMethodId", paymentMethodId))
    }
}
