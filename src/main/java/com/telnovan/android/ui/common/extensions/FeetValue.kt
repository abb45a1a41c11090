/*
 * Holds a height as display text along with its feet and inch parts.
 */
package com.telnovan.android.ui.common.extensions

data class FeetValue(val value: String, val feet: Int, val inch: Int)
