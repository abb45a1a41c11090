// Stand-in for Stripe Android's PaymentMethod model (com.stripe.android.model.PaymentMethod) with its card, checks, 3-D Secure usage and billing details.
package com.stripe.android.model

data class PaymentMethod(
    val id: String?,
    val created: Long?,
    val liveMode: Boolean,
    val code: String?,
    val type: Type?,
    val billingDetails: BillingDetails? = null,
    val customerId: String? = null,
    val card: Card? = null
) {
    /**
     * Holds only four of the library's many types, so fromCode gives null for the codes of all the
     * others.
     */
    enum class Type(val code: String) {
        Card("card"),
        CardPresent("card_present"),
        SepaDebit("sepa_debit"),
        USBankAccount("us_bank_account");

        companion object {
            @JvmStatic
            fun fromCode(code: String?): Type? = entries.firstOrNull { it.code == code }
        }
    }

    data class BillingDetails(
        val address: Address? = null,
        val email: String? = null,
        val name: String? = null,
        val phone: String? = null
    )

    data class Card(
        val brand: CardBrand = CardBrand.Unknown,
        val checks: Checks? = null,
        val country: String? = null,
        val expiryMonth: Int? = null,
        val expiryYear: Int? = null,
        val fingerprint: String? = null,
        val funding: String? = null,
        val last4: String? = null,
        val threeDSecureUsage: ThreeDSecureUsage? = null
    ) {
        data class Checks(
            val addressLine1Check: String?,
            val addressPostalCodeCheck: String?,
            val cvcCheck: String?
        )

        data class ThreeDSecureUsage(val isSupported: Boolean)
    }
}
