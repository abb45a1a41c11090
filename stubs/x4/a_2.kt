// Stand-in for Tink's Random (obfuscated x4.a_2): a gives that many secure random bytes.
package x4

import java.security.SecureRandom

object a_2 {
    @JvmStatic
    fun a(size: Int): ByteArray = ByteArray(size).also { SecureRandom().nextBytes(it) }
}
