// Stand-in for Compose's Offset value class, boxed (Compose not served): a holds the packed x and y.
package e0

class c_2(@JvmField val a: Long)
