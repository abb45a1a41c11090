// Stand-in for a Compose foundation interaction that ends another (Compose not served): wraps the interaction it ends.
package interaction

class ObservedWrapper(@JvmField val value: Observed)
