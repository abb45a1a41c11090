// Stand-in for Compose's Offset factory merged under this obfuscated name (Compose not served): packs x and y as float bits.
package com.bumptech.glide

object c_2 {
    @JvmStatic
    fun e(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
