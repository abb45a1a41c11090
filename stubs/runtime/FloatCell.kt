// Stand-in for Compose runtime's MutableFloatState (Compose not served): a float value.
package runtime

class FloatCell(var value: Float) {
    fun floatValue(): Float = value
}
