// Stand-in for Tink's ChaCha20 cipher (obfuscated x4.b_2): a = one key-stream block, b = the nonce size, c = XOR of the input with the key stream from the initial counter.
package x4

import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.InvalidKeyException
import javax.crypto.Cipher
import javax.crypto.spec.ChaCha20ParameterSpec
import javax.crypto.spec.SecretKeySpec

class b_2(private val initialCounter: Int, key: ByteArray?) {
    private val key: SecretKeySpec

    init {
        if (key == null || key.size != 32) throw InvalidKeyException("The key length in bytes must be 32.")
        this.key = SecretKeySpec(key, "ChaCha20")
    }

    fun b(): Int = 12

    fun a(counter: Int, nonce: ByteArray): ByteBuffer = ByteBuffer.wrap(keyStream(counter, nonce, 64)).order(ByteOrder.LITTLE_ENDIAN)

    fun c(nonce: ByteArray, output: ByteBuffer, input: ByteBuffer) {
        if (!input.hasRemaining()) return
        for (k in keyStream(initialCounter, nonce, input.remaining())) output.put((input.get().toInt() xor k.toInt()).toByte())
    }

    // The JDK's ChaCha20 (RFC 7539) key stream from the counter on, in decrypt mode, which lets the same key and
    // nonce be used again. The nonce is its first 12 bytes; a shorter one underflows.
    private fun keyStream(counter: Int, nonce: ByteArray, length: Int): ByteArray {
        if (nonce.size < 12) throw BufferUnderflowException()
        val cipher = Cipher.getInstance("ChaCha20", "SunJCE")
        cipher.init(Cipher.DECRYPT_MODE, key, ChaCha20ParameterSpec(nonce.copyOf(12), counter))
        return cipher.doFinal(ByteArray(length))
    }
}
