// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer (obfuscated name L2.g_2): holds a message digest.
package L2

import java.security.MessageDigest

class g_2(@JvmField val a: MessageDigest)
