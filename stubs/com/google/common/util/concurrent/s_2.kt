// Stand-in for Compose UI's Size(width, height) as R8 merged it into this package (obfuscated name): packs the float bits of width and height.
package com.google.common.util.concurrent

object s_2 {
    fun f(width: Int, height: Int): Long =
        (width.toFloat().toRawBits().toLong() shl 32) or (height.toFloat().toRawBits().toLong() and 0xffffffffL)
}
