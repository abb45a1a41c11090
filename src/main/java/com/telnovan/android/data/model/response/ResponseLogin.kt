package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName as SerializedNameAnnotation

/**
 * Each property is mapped to its JSON key by annotation, so keys such as "__type", "height_in" and
 * "ACL" can use Kotlin names. createdAt and updatedAt stay raw strings and cartItems is untyped,
 * so callers must parse or cast them.
 */
data class ResponseLogin(

	@SerializedNameAnnotation("lastName")
	val lastName: String,

	@SerializedNameAnnotation("ACL")
	val aCL: ACL,

	@SerializedNameAnnotation("className")
	val className: String,

	@SerializedNameAnnotation("source")
	val source: Source,

	@SerializedNameAnnotation("createdAt")
	val createdAt: String,

	@SerializedNameAnnotation("firstName")
	val firstName: String,

	@SerializedNameAnnotation("canonicalUsername")
	val canonicalUsername: String,

	@SerializedNameAnnotation("referralCode")
	val referralCode: String,

	@SerializedNameAnnotation("__type")
	val type: String,

	@SerializedNameAnnotation("sessionToken")
	val sessionToken: String,

	@SerializedNameAnnotation("height_in")
	val heightIn: Int,

	@SerializedNameAnnotation("userGender")
	val userGender: String,

	@SerializedNameAnnotation("cartItems")
	val cartItems: List<Any>,

	@SerializedNameAnnotation("accountBalance")
	val accountBalance: Int,

	@SerializedNameAnnotation("objectId")
	val objectId: String,

	@SerializedNameAnnotation("email")
	val email: String,

	@SerializedNameAnnotation("username")
	val username: String,

	@SerializedNameAnnotation("updatedAt")
	val updatedAt: String,

	@SerializedNameAnnotation("numberOrdersPlaced")
	val numberOrdersPlaced: Int
)
