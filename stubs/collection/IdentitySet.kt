// Stand-in for Compose runtime's IdentityArraySet (Compose not served): the values in a backing array that may be longer than size.
package collection

class IdentitySet<T>(@JvmField var values: Array<Any?>, @JvmField var size: Int)
