// Stand-in for protobuf-lite's ByteString internals (obfuscated com.google.protobuf.j_2; the served ones are package-private): m checks a range, e.a tells which way bytes are copied (0 Arrays.copyOfRange).
package com.google.protobuf

class j_2(@JvmField val a: Int) {
    companion object {
        @JvmField
        val e = j_2(0)

        @JvmStatic
        fun m(start: Int, end: Int, size: Int): Int {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException("Range [$start, $end) out of bounds for size $size")
            }
            return end - start
        }
    }
}
