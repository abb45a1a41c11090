// Stand-in for Compose runtime's FloatState (obfuscated package; Compose not served): a float value.
package P

class FloatProvider(var value: Float) {
    fun get(): Float = value
}
