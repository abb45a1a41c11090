// Stand-in for a library pair of ints (obfuscated t.e_2).
package t

class e_2(@JvmField val a: Int, @JvmField val b: Int)
