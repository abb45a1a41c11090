package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName as SerializedNameAnnotation

/**
 * The JSON keys contain spaces and capitals, so each property gives its wire name explicitly.
 */
data class ResponseAll(
	@SerializedNameAnnotation("Skynet Timestamp")
	val skynetTimestamp: String,

	@SerializedNameAnnotation("All Product Lines")
	val allProductLines: List<AllProductLinesItem>,

	@SerializedNameAnnotation("Sources")
	val sources: List<String>,

	@SerializedNameAnnotation("Product Lines")
	val productLines: List<ProductLinesItem>,

	@SerializedNameAnnotation("Contact")
	val contact: Contact
)
