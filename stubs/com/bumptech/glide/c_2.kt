// Stand-in for Compose UI's Offset(x, y) as R8 merged it into this package (obfuscated name): packs the float bits of x and y.
package com.bumptech.glide

object c_2 {
    fun e(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
