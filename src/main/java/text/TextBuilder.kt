package text

import pool.CharArrayPoolHolder
import pool.CharArrayPoolLimits

/**
 * Growable character buffer for building strings.
 */
class TextBuilder(@JvmField val kind: Int) {
    lateinit var buffer: CharArray

    @JvmField
    var length = 0

    /**
     * length is advanced before the store; kind 1 stores at index length, other kinds at the
     * previous length. Growth is double
     * plus one, e.g. 7 to 15.
     */
    fun appendChar(c: Char) {
        length += 1
        if (buffer.size <= length) {
            val tmp = buffer
            buffer = CharArray(2 * tmp.size + 1)

            System.arraycopy(tmp, 0, buffer, 0, tmp.size)
        }
        buffer[if (kind == 1) length else length - 1] = c
    }

    fun ensureCapacity(start: Int, count: Int) {
        val capacity = start + count
        if (buffer.size <= capacity) {
            // Grows to at least twice start, e.g. start 10, count 3 gives 20 rather than 13.
            buffer = buffer.copyOf(if (capacity < 2 * start) 2 * start else capacity)
        }
    }

    /**
     * Release char buffer for later use by other builders.
     */
    fun release() {
        val sharedPool = CharArrayPoolHolder.pool
        val array = buffer
        // The total and the deque change together under the pool lock; an array that would reach
        // the limit is not kept.
        synchronized(sharedPool) {
            val total = sharedPool.a
            // The pool only keeps arrays while its total size stays under the limit.
            if (array.size + total < CharArrayPoolLimits.maxTotalChars) {
                sharedPool.a = total + array.size
                (sharedPool.d as ArrayDeque<CharArray>).addLast(array)
            }
        }
    }

    fun appendString(text: String) {
        val n = text.length
        if (n == 0) return
        ensureCapacity(length, n)
        text.toCharArray(buffer, destinationOffset = length, startIndex = 0, endIndex = text.length)
        length += n
    }

    /**
     * Recreates string.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> String(buffer, 0, length)
            // Kind 1 reads one char more, up to index length.
            1 -> String(buffer, 0, length + 1)
            else -> String(buffer, 0, length)
        }
    }
}
