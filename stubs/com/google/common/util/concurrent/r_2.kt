// Stand-in for an R8-merged static holder kept in Guava's package (obfuscated com.google.common.util.concurrent.r_2): I, EmojiCompat's metadata read of a font buffer, returns the buffer the metadata stays in.
package com.google.common.util.concurrent

import java.nio.ByteBuffer

object r_2 {
    @JvmStatic
    fun I(buffer: ByteBuffer): ByteBuffer = buffer
}
