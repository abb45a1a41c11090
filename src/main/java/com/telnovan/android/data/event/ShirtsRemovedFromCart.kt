package com.telnovan.android.data.event

/**
 * Posted on the global event bus when cart items of an unknown product type were dropped; message
 * says so to the user.
 */
class ShirtsRemovedFromCart(val message: String)
