/*
 * One product line as parsed by Gson, holding its name, option groups and shipping estimate
 * parameters under their JSON labels.
 */
package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName

data class ProductLinesItem(
	@SerializedName("Options")
    val options: Options,
	@SerializedName("Shipping Estimate Parameters")
    val shippingEstimateParameters: ShippingEstimateParameters,
	@SerializedName("Name")
    val name: String
)
