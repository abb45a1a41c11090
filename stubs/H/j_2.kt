// Stand-in for Compose foundation's SelectionHandleInfo (Compose not served, obfuscated name): the handle and its packed position.
package H

class j_2(@JvmField val a: F.P_2, @JvmField val b: Long)
