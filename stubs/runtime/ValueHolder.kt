// Stand-in for Compose runtime's MutableState (Compose not served): holds one value.
package runtime

class ValueHolder(@JvmField var value: Any?)
