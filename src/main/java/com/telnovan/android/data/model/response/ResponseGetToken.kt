package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName as SerializedNameAnnotation

/**
 * Wraps the payload, which the JSON nests under a top-level "result" key.
 */
data class ResponseGetToken(

	@SerializedNameAnnotation("result")
	val result: Result
)
