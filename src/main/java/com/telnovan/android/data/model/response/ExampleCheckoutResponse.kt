/*
 * Carries checkout values for Stripe's PaymentSheet and derives its optional customer
 * configuration.
 */
package com.telnovan.android.data.model.response

import com.stripe.android.paymentsheet.PaymentSheet

data class ExampleCheckoutResponse(
    val publishableKey: String,
    val paymentIntent: String,
    val customer: String? = null,
    val ephemeralKey: String? = null
) {
    internal fun makeCustomerConfig(): PaymentSheet.CustomerConfiguration? {
        // Needs both the customer and the ephemeral key; if either is missing, the result is null.
        return if (customer != null && ephemeralKey != null) {
            PaymentSheet.CustomerConfiguration(customer, ephemeralKey)
        } else {
            null
        }
    }
}
