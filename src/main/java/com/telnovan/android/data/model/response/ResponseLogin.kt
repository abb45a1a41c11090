/*
 * Gson model of the user account in a login response. Each JSON key maps onto a property, covering
 * the names, email, session token, referral code, ACL and source objects, timestamps, and order
 * and balance counts.
 */
package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * cartItems is typed as List<Any>, so Gson fills it with its default types, such as maps, strings
 * and doubles, not with a cart item class; the key __type maps to type.
 */
data class ResponseLogin(

	@SerializedName("lastName")
	val lastName: String,

	@SerializedName("ACL")
	val aCL: ACL,

	@SerializedName("className")
	val className: String,

	@SerializedName("source")
	val source: Source,

	@SerializedName("createdAt")
	val createdAt: String,

	@SerializedName("firstName")
	val firstName: String,

	@SerializedName("canonicalUsername")
	val canonicalUsername: String,

	@SerializedName("referralCode")
	val referralCode: String,

	@SerializedName("__type")
	val type: String,

	@SerializedName("sessionToken")
	val sessionToken: String,

	@SerializedName("height_in")
	val heightIn: Int,

	@SerializedName("userGender")
	val userGender: String,

	@SerializedName("cartItems")
	val cartItems: List<Any>,

	@SerializedName("accountBalance")
	val accountBalance: Int,

	@SerializedName("objectId")
	val objectId: String,

	@SerializedName("email")
	val email: String,

	@SerializedName("username")
	val username: String,

	@SerializedName("updatedAt")
	val updatedAt: String,

	@SerializedName("numberOrdersPlaced")
	val numberOrdersPlaced: Int
)
