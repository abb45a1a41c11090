/*
 * Gson model of a response whose JSON keys contain spaces, so each property maps its key through
 * SerializedName; product lines and contact details nest as their own types.
 */
package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName

data class ResponseAll(
	@SerializedName("Skynet Timestamp")
	val skynetTimestamp: String,

	@SerializedName("All Product Lines")
	val allProductLines: List<AllProductLinesItem>,

	@SerializedName("Sources")
	val sources: List<String>,

	@SerializedName("Product Lines")
	val productLines: List<ProductLinesItem>,

	@SerializedName("Contact")
	val contact: Contact
)
