package com.telnovan.android.data.model.response

import l5.SerializedNameAnnotation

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
