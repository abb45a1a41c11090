/*
 * Describes one product line as Gson reads it from JSON keys that are capitalized and can contain
 * spaces.
 */
package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName

data class AllProductLinesItem(
    @SerializedName("Options")
    val options: Options,
    @SerializedName("Shipping Estimate Parameters")
    val shippingEstimateParameters: ShippingEstimateParameters,
    @SerializedName("Gender")
    val gender: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("CustomizationOptionsCopy")
    val customizationOptionsCopy: String
)
