/*
 * Builds a Stripe PaymentMethod from a string-keyed map whose nested objects are HashMaps,
 * treating a key as absent when it is missing or holds JSONObject.NULL. The billing_details and
 * card maps are pulled out first, and every nested field is then read from them through safe
 * calls, so a missing parent map makes all of its fields null. Present values are cast straight to
 * their expected types, and a value of another type throws ClassCastException and aborts the whole
 * conversion. All state is local to the single call, so nothing carries over between calls.
 */
package com.telnovan.android.data

import com.stripe.android.model.Address
import com.stripe.android.model.CardBrand
import com.stripe.android.model.PaymentMethod
import org.json.JSONObject

/**
 * Holds no instance state; its only behaviour is the companion's fromJson, so callers use it
 * without creating an instance.
 */
class PaymentMethodDictionary {
    companion object {
        /**
         * Each field is looked up again wherever it is used, and no result is cached or mutated,
         * so the input map is only read.
         */
        fun fromJson(json: Map<String, Any>): PaymentMethod {
            // Null when billing_details is missing or JSON null, which makes email, name, phone
            // and every address field below resolve to null. A present value must be a HashMap or
            // the cast throws.
            val billingDetails = if (json?.get("billing_details") != JSONObject.NULL && json?.get("billing_details") != null) {
                json?.get("billing_details") as HashMap<String, Any>?
            } else {
                null
            }

            // Same rule as billingDetails: a missing or JSON-null card leaves this null, and every
            // card field below then falls back to its null or false default.
            val card = if (json?.get("card") != JSONObject.NULL && json?.get("card") != null) {
                json?.get("card") as HashMap<String, Any>?
            } else {
                null
            }

            // "networks" is only required to be a map; its contents are not used
            if (card?.get("networks") != JSONObject.NULL && card?.get("networks") != null) {
                // The cast result is discarded, so a networks value that is present but not a
                // HashMap throws here, before the PaymentMethod is built.
                card?.get("networks") as HashMap<String, Any>?
            }

            // The nested BillingDetails, Address, Card, Checks and ThreeDSecureUsage objects are
            // always constructed, even when the input has none of their keys, so callers get empty
            // objects rather than null ones.
            return PaymentMethod(
                id = if (json?.get("id") != JSONObject.NULL && json?.get("id") != null) {
                    json?.get("id") as String?
                } else {
                    null
                },
                created = if (json?.get("created") != JSONObject.NULL && json?.get("created") != null) {
                    (json?.get("created") as Int?)?.toLong()
                } else {
                    // A present created must be an Int, which is then widened to Long: 42 becomes
                    // 42L. A Long value is not converted and throws ClassCastException.
                    null
                },
                liveMode = if (json?.get("livemode") != JSONObject.NULL && json?.get("livemode") != null) {
                    json?.get("livemode") as Boolean?
                } else {
                    // livemode falls back to false when it is missing or JSON null. A present
                    // value must be a Boolean.
                    false
                } ?: false,
                code = if (json?.get("code") != JSONObject.NULL && json?.get("code") != null) {
                    json?.get("code") as String?
                } else {
                    // The code key is copied as a string when present and is otherwise null.
                    null
                },
                type = PaymentMethod.Type.fromCode(if (json?.get("type") != JSONObject.NULL && json?.get("type") != null) {
                    json?.get("type") as String?
                } else {
                    // The type string, or null when absent, is handed to
                    // PaymentMethod.Type.fromCode, which decides the resulting type.
                    null
                }),
                billingDetails = PaymentMethod.BillingDetails(
                    address = Address(
                        city =  if (
                            (billingDetails?.get("address") as HashMap<String, Any>?)?.get("city") != JSONObject.NULL
                            && (billingDetails?.get("address") as HashMap<String, Any>?)?.get("city") != null
                        ) {
                            (billingDetails?.get("address") as HashMap<String, Any>?)?.get("city") as String?
                        } else {
                            // The address map is fetched and cast again for every field. If
                            // billing_details or its address is missing, each field short-circuits
                            // to null, so the Address ends up with all fields null.
                            null
                        },
                        country =  if (
                            (billingDetails?.get("address") as HashMap<String, Any>?)?.get("country") != JSONObject.NULL
                            && (billingDetails?.get("address") as HashMap<String, Any>?)?.get("country") != null
                        ) {
                            (billingDetails?.get("address") as HashMap<String, Any>?)?.get("country") as String?
                        } else {
                            null
                        },
                        line1 =  if (
                            (billingDetails?.get("address") as HashMap<String, Any>?)?.get("line1") != JSONObject.NULL
                            && (billingDetails?.get("address") as HashMap<String, Any>?)?.get("line1") != null
                        ) {
                            (billingDetails?.get("address") as HashMap<String, Any>?)?.get("line1") as String?
                        } else {
                            null
                        },
                        line2 =  if (
                            (billingDetails?.get("address") as HashMap<String, Any>?)?.get("line2") != JSONObject.NULL
                            && (billingDetails?.get("address") as HashMap<String, Any>?)?.get("line2") != null
                        ) {
                            (billingDetails?.get("address") as HashMap<String, Any>?)?.get("line2") as String?
                        } else {
                            null
                        },
                        postalCode =  if (
                            (billingDetails?.get("address") as HashMap<String, Any>?)?.get("postal_code") != JSONObject.NULL
                            && (billingDetails?.get("address") as HashMap<String, Any>?)?.get("postal_code") != null
                        ) {
                            (billingDetails?.get("address") as HashMap<String, Any>?)?.get("postal_code") as String?
                        } else {
                            // The snake_case key postal_code is read into the camelCase postalCode
                            // parameter.
                            null
                        },
                        state =  if (
                            (billingDetails?.get("address") as HashMap<String, Any>?)?.get("state") != JSONObject.NULL
                            && (billingDetails?.get("address") as HashMap<String, Any>?)?.get("state") != null
                        ) {
                            (billingDetails?.get("address") as HashMap<String, Any>?)?.get("state") as String?
                        } else {
                            null
                        }
                    ),
                    email = if (
                        billingDetails?.get("email") != JSONObject.NULL && billingDetails?.get("email") != null
                    ) {
                        // email, name and phone are read from billing_details itself, not from its
                        // nested address.
                        billingDetails?.get("email") as String?
                    } else {
                        null
                    },
                    name = if (
                        billingDetails?.get("name") != JSONObject.NULL && billingDetails?.get("name") != null
                    ) {
                        billingDetails?.get("name") as String?
                    } else {
                        null
                    },
                    phone = if (
                        billingDetails?.get("phone") != JSONObject.NULL && billingDetails?.get("phone") != null
                    ) {
                        billingDetails?.get("phone") as String?
                    } else {
                        null
                    }
                ),
                customerId = if (json?.get("customer") != JSONObject.NULL && json?.get("customer") != null) {
                    // The customer key feeds customerId and is null when absent.
                    json?.get("customer") as String?
                } else {
                    null
                },
                card = PaymentMethod.Card(
                    brand = CardBrand.fromCode(if (card?.get("brand") != JSONObject.NULL && card?.get("brand") != null) {
                        // Card is built even without a card map. In that case brand passes null to
                        // CardBrand.fromCode, which decides the brand.
                        card?.get("brand") as String?
                    } else {
                        null
                    }),
                    checks = PaymentMethod.Card.Checks(
                        addressLine1Check = if (
                            (card?.get("checks") as HashMap<String, Any>?)?.get("address_line1_check") != JSONObject.NULL
                            && (card?.get("checks") as HashMap<String, Any>?)?.get("address_line1_check") != null
                        ) {
                            (card?.get("checks") as HashMap<String, Any>?)?.get("address_line1_check") as String?
                        } else {
                            // Each check is read from the card's checks map as a string. A missing
                            // checks map, or a missing key in it, gives null.
                            null
                        },
                        addressPostalCodeCheck = if (
                            (card?.get("checks") as HashMap<String, Any>?)?.get("address_postal_code_check") != JSONObject.NULL
                            && (card?.get("checks") as HashMap<String, Any>?)?.get("address_postal_code_check") != null
                        ) {
                            (card?.get("checks") as HashMap<String, Any>?)?.get("address_postal_code_check") as String?
                        } else {
                            null
                        },
                        cvcCheck = if (
                            (card?.get("checks") as HashMap<String, Any>?)?.get("cvc_check") != JSONObject.NULL && (card?.get("checks") as HashMap<String, Any>?)?.get("cvc_check") != null
                        ) {
                            (card?.get("checks") as HashMap<String, Any>?)?.get("cvc_check") as String?
                        } else {
                            null
                        }
                    ),
                    country = if (
                        card?.get("country") != JSONObject.NULL && card?.get("country") != null
                    ) {
                        card?.get("country") as String?
                    } else {
                        // country here is the card's own country, read from the card map and
                        // separate from the billing address country.
                        null
                    },
                    expiryMonth = if (
                        card?.get("exp_month") != JSONObject.NULL && card?.get("exp_month") != null
                    ) {
                        // exp_month must be an Int: 12 stays 12, while the string "12" or a Long
                        // throws ClassCastException.
                        card?.get("exp_month") as Int?
                    } else {
                        null
                    },
                    expiryYear = if (
                        card?.get("exp_year") != JSONObject.NULL && card?.get("exp_year") != null
                    ) {
                        // exp_year follows the same Int-only rule as exp_month.
                        card?.get("exp_year") as Int?
                    } else {
                        null
                    },
                    fingerprint = if (
                        card?.get("fingerprint") != JSONObject.NULL && card?.get("fingerprint") != null
                    ) {
                        // fingerprint, funding and last4 are plain strings copied when present and
                        // left null otherwise.
                        card?.get("fingerprint") as String?
                    } else {
                        null
                    },
                    funding = if (
                        card?.get("funding") != JSONObject.NULL && card?.get("funding") != null
                    ) {
                        card?.get("funding") as String?
                    } else {
                        null
                    },
                    last4 = if (
                        card?.get("last4") != JSONObject.NULL && card?.get("last4") != null
                    ) {
                        card?.get("last4") as String?
                    } else {
                        null
                    },
                    threeDSecureUsage = PaymentMethod.Card.ThreeDSecureUsage(
                        isSupported = if (
                            (card?.get("three_d_secure_usage") as HashMap<String, Any>?)?.get("supported") != JSONObject.NULL
                            && (card?.get("three_d_secure_usage") as HashMap<String, Any>?)?.get("supported") != null
                        ) {
                            (card?.get("three_d_secure_usage") as HashMap<String, Any>?)?.get("supported") as Boolean?
                        } else {
                            // isSupported is false when three_d_secure_usage, or its supported
                            // key, is missing or JSON null. A present value must be a Boolean.
                            false
                        } ?: false
                    )
                )
            )
        }
    }

}
