/*
 * Turns a Result into a JSON string and back with Gson, building a new Gson on each call; the
 * TypeToken carries the target type for parsing.
 */
package com.telnovan.android.data.model.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ResponseGetTokenConverter {

	/**
	 * Gson writes a null profile as the JSON text null.
	 */
	fun fromObject(profile: Result?): String = Gson().toJson(profile)

	fun fromString(value: String?): Result =
			Gson().fromJson(
					value,
					object :
							TypeToken<Result>() {}.type
			)
}
