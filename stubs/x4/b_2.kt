// Stand-in for Tink's ChaCha20 cipher (obfuscated x4.b_2): a = one key-stream block, b = the nonce size, c = XOR of the input with the key stream from the initial counter.
package x4

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.InvalidKeyException

class b_2(private val initialCounter: Int, key: ByteArray?) {
    private val key: IntArray

    init {
        if (key == null || key.size != 32) throw InvalidKeyException("The key length in bytes must be 32.")
        this.key = IntArray(8) { ByteBuffer.wrap(key, it * 4, 4).order(ByteOrder.LITTLE_ENDIAN).int }
    }

    fun b(): Int = 12

    fun a(counter: Int, nonce: ByteArray): ByteBuffer {
        val n = ByteBuffer.wrap(nonce).order(ByteOrder.LITTLE_ENDIAN)
        val state = intArrayOf(0x61707865, 0x3320646e, 0x79622d32, 0x6b206574) + key + intArrayOf(counter, n.int, n.int, n.int)
        val x = state.copyOf()
        repeat(10) {
            round(x, 0, 4, 8, 12); round(x, 1, 5, 9, 13); round(x, 2, 6, 10, 14); round(x, 3, 7, 11, 15)
            round(x, 0, 5, 10, 15); round(x, 1, 6, 11, 12); round(x, 2, 7, 8, 13); round(x, 3, 4, 9, 14)
        }
        val block = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until 16) block.putInt(x[i] + state[i])
        block.flip()
        return block
    }

    fun c(nonce: ByteArray, output: ByteBuffer, input: ByteBuffer) {
        var counter = initialCounter
        while (input.hasRemaining()) {
            val block = a(counter++, nonce)
            repeat(minOf(64, input.remaining())) { output.put((input.get().toInt() xor block.get().toInt()).toByte()) }
        }
    }

    private fun round(x: IntArray, a: Int, b: Int, c: Int, d: Int) {
        x[a] += x[b]; x[d] = (x[d] xor x[a]).rotateLeft(16)
        x[c] += x[d]; x[b] = (x[b] xor x[c]).rotateLeft(12)
        x[a] += x[b]; x[d] = (x[d] xor x[a]).rotateLeft(8)
        x[c] += x[d]; x[b] = (x[b] xor x[c]).rotateLeft(7)
    }
}
