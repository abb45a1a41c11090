/*
 * MyAddress holds a shipping address and converts it to and from string-keyed maps. The map keys
 * differ from the field names, for example region is stored under "state", so toMap and fromParse
 * must keep the same keys. listFromParse and toParse convert whole lists. Equality and hashing
 * cover all seven fields, and toString builds a multi-line postal label.
 */
package com.telnovan.android.data.model.pojo

import com.google.common.collect.ImmutableMap

class MyAddress(
        val fullName: String,
        val addressLine1: String,
        val addressLine2: String,
        val country: String,
        val city: String,
        val region: String,
        val zip: String
) {

    fun toMap(): Map<String, Any> {

        return ImmutableMap.builder<String, Any>()
                .put("shippingName", fullName)
                .put("addressOne", addressLine1)
                .put("addressTwo", addressLine2)
                .put("country", country)
                .put("city", city)
                .put("state", region)
                .put("zip", zip).build()
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as MyAddress?
        return (addressLine1 == that!!.addressLine1
                && addressLine2 == that.addressLine2
                && country == that.country
                && city == that.city
                && fullName == that.fullName
                && region == that.region
                && zip == that.zip)
    }

    /**
     * Fields are folded in declaration order with the multiplier 31. It uses the same seven fields
     * as equals, so equal addresses get equal hashes.
     */
    override fun hashCode(): Int {

        var result = fullName.hashCode()
        result = 31 * result + addressLine1.hashCode()
        result = 31 * result + addressLine2.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + zip.hashCode()
        return result
    }

    override fun toString(): String {

        // Only the exact string "United States" leaves the country off the last line, which reads
        // "city, region zip"; any other value adds ", country" at the end.
        val cityStateZip = if (country == "United States") {
            String.format("%s, %s %s", city, region, zip)
        } else {
            String.format("%s, %s %s, %s", city, region, zip, country)
        }

        // An empty second address line is dropped so the label has no blank line, which leaves
        // three lines instead of four.
        return (if (addressLine2.isEmpty()) {
            java.lang.String.join("\n", fullName, addressLine1, cityStateZip)
        } else {
            java.lang.String.join("\n", fullName, addressLine1, addressLine2, cityStateZip)
        })
    }

    companion object {

        private fun fromParse(json: Map<String, Any?>): MyAddress {
            // A missing or null key does not fail here, because Kotlin's toString on a null Any?
            // gives the text "null" and that text becomes the field value.
            return MyAddress(json["shippingName"].toString(),
                    json["addressOne"].toString(),
                    json["addressTwo"].toString(),
                    json["country"].toString(),
                    json["city"].toString(),
                    json["state"].toString(),
                    json["zip"].toString()
            )
        }

        @JvmStatic fun listFromParse(array: List<Map<String, Any?>>): List<MyAddress> {

            val list = ArrayList<MyAddress>(array.size)

            for (map in array) {
                list.add(fromParse(map))
            }

            return list
        }

        @JvmStatic fun toParse(myAddresses: List<MyAddress>): List<Any> {

            val array = ArrayList<Any>(myAddresses.size)

            for (myAddress in myAddresses) {
                array.add(myAddress.toMap())
            }

            return array
        }
    }
}
