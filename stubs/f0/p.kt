// Stand-in for Compose's Color value class, boxed (Compose not served): a holds the packed colour.
package f0

class p(@JvmField val a: Long)
