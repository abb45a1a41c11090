// Stand-in for Compose's OffsetMapping (Compose not served): maps an offset of the original text into the transformed text.
package input

fun interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
}
