/*
 * Holds an email address and a phone number as a value object. Equality, hashing and toString all
 * cover both fields.
 */
package com.telnovan.android.data.model.cdn

import com.google.common.base.MoreObjects

class Contact(private val emailAddress: String, private val phoneNumber: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Contact::class.java != other::class.java) return false
        val that: Contact = other as Contact

        // Two contacts are equal only when both fields match.
        return if (emailAddress != that.emailAddress) false else if (phoneNumber != that.phoneNumber) false else true
    }

    override fun hashCode(): Int {
        var result: Int = emailAddress.hashCode()
        // Combines the two hashes with the usual multiply-by-31 scheme, so contacts that are equal
        // always hash alike.
        result = 31 * result + phoneNumber.hashCode()
        return result
    }

    override fun toString(): String {
        val toStringHelper: MoreObjects.ToStringHelper = MoreObjects.toStringHelper(this)
        toStringHelper.add("emailAddress", emailAddress)
        toStringHelper.add("phoneNumber", phoneNumber)
        return toStringHelper.toString()
    }
}
