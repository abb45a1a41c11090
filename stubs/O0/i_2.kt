// Stand-in for Compose's IntSize value class, boxed (Compose not served, obfuscated name): a holds the packed width and height.
package O0

class i_2(@JvmField val a: Long)
