package com.telnovan.android.data.remote.datasource

import com.parse.ParseCloud
import com.parse.boltsinternal.Task
import r4.EmptyParams
import r4.ParamMaps

class CheckoutActivityRemoteDataSource {

    //callParseCloudFunction for setup intent
    fun createSetupIntentOnServer(): Task<Map<String, String>> {
        return ParseCloud.callFunctionInBackground("createSetupIntent", EmptyParams.EMPTY)
    }

    //callParseCloudFunction for payment method
    fun setPreferredPaymentMethod(paymentMethodId: Any): Task<Map<String, String>> {
        // Sends the id under the key preferredPaymentMethodId. In ParamMaps.single the value comes
        // first and the key second.
        return ParseCloud.callFunctionInBackground("setPreferredPaymentMethod",
            ParamMaps.single(paymentMethodId, "preferredPaymentMethodId"))
    }
}
