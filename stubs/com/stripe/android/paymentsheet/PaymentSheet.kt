// Stand-in for Stripe Android's PaymentSheet (com.stripe.android.paymentsheet.PaymentSheet): only its customer configuration; no sheet is shown, so nothing is paid.
package com.stripe.android.paymentsheet

class PaymentSheet private constructor() {
    data class CustomerConfiguration(val id: String, val ephemeralKeySecret: String)
}
