// Stand-in for Glide's Option.CacheKeyUpdater (obfuscated name C3.a_2): writes an option's value into a cache key digest.
package C3

import java.security.MessageDigest

interface a_2 {
    fun f(bytes: ByteArray?, o: Any?, digest: MessageDigest?)
}
