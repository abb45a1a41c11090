package com.telnovan.android.data.event

/**
 * Posted on the global event bus when cart items of unsupported product types were dropped; the
 * message tells the user which.
 */
data class ShirtsRemovedFromCart(val message: String)
