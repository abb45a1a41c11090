package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName as SerializedNameAnnotation

/**
 * One product line: its name, option groups and shipping-estimate inputs.
 */
data class ProductLinesItem(
	@SerializedNameAnnotation("Options")
    val options: Options,
	@SerializedNameAnnotation("Shipping Estimate Parameters")
    val shippingEstimateParameters: ShippingEstimateParameters,
	@SerializedNameAnnotation("Name")
    val name: String
)
