/*
 * Top-level helpers for density conversion, debug logging and centimetre-to-feet text.
 */
package com.telnovan.android.ui.common.extensions

import android.content.res.Resources
import kotlin.math.floor
import kotlin.math.round
import timber.log.Timber

/**
 * Divides by the system display density and truncates. With density 2.0, 100 becomes 50, and 101
 * also becomes 50.
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Multiplies by density and truncates. With density 2.75, 10 becomes 27.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.px: Float
    get() = this * Resources.getSystem().displayMetrics.density


fun log(msg: String) {
    object {}.javaClass.enclosingMethod?.name?.let {
    }
}

/**
 * Joins all arguments with spaces, so a null argument prints as "null", then logs at debug level
 * through Timber.
 */
fun dLog(vararg args: Any?) = Timber.d(args.joinToString(" "))


fun Double.showFootAndInchesFromCm(): FeetValue {


    val inches = round(this / 2.54)
    val foot = floor(inches / 12).toInt()
    // Inches are rounded before the foot split. 180 cm is 70.87 in, which gives 5' 11". 182.5 cm
    // gives 6' 0".
    val primaryToSecondary = round(inches - (foot * 12)).toInt()
    val value = "$foot' $primaryToSecondary\""
    return FeetValue(value, foot, primaryToSecondary)
}
