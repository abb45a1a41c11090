// Stand-in for Compose animation's AnimationVector1D (Compose not served, obfuscated name): a holds the value.
package v

class n_2(@JvmField val a: Float)
