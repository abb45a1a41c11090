/*
 * Gson model whose only field is the Result under the JSON key result.
 */
package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName

data class ResponseGetToken(

	@SerializedName("result")
	val result: Result
)
