// Stand-in for a Crashlytics continuation holder (obfuscated K4.j_2): e = what it was made for.
package K4

class j_2(@JvmField val e: Any?)
