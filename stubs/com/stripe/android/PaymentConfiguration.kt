// Stand-in for Stripe Android's PaymentConfiguration (com.stripe.android.PaymentConfiguration): keeps the publishable key; no payment is ever made, so billing stays unpaid.
package com.stripe.android

import android.content.Context

object PaymentConfiguration {
    var publishableKey: String? = null
        private set

    @JvmStatic
    fun init(context: Context, publishableKey: String) {
        this.publishableKey = publishableKey
    }
}
