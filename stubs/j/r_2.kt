// Stand-in for an AppCompat animator listener (obfuscated j.r_2): the owner it reports to and which listener it is.
package j

class r_2(@JvmField val owner: Any, @JvmField val kind: Int)
