// Stand-in for Stripe Android's selected payment option (com.stripe.android.paymentsheet.model.PaymentOption).
package com.stripe.android.paymentsheet.model

data class PaymentOption(val drawableResourceId: Int, val label: String)
