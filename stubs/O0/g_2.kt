// Stand-in for Compose's IntOffset value class, boxed (Compose not served): a holds the packed x and y.
package O0

class g_2(@JvmField val a: Long)
