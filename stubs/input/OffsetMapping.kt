// Stand-in for Compose UI's OffsetMapping (Compose not served): maps offsets of the original text into the transformed text.
package input

interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
}
