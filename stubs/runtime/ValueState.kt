// Stand-in for Compose runtime's MutableState (obfuscated name): holds a value.
package runtime

class ValueState(@JvmField var value: Any?)
