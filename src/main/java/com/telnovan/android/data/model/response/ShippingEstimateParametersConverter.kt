/*
 * Turns a ShippingEstimateParameters into a JSON string and back with Gson, so the object can be
 * kept as one text value.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken

class ShippingEstimateParametersConverter {

    /**
     * A null argument is written as the JSON text null.
     */
    fun fromObject(tag: ShippingEstimateParameters?): String {
        return Gson().toJson(tag)
    }

    fun fromString(value: String?): ShippingEstimateParameters {
        val listType: Type = object : TypeToken<ShippingEstimateParameters>() {}.type
        return Gson().fromJson(value, listType)
    }
}
