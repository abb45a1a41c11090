// Stand-in for kotlinx.serialization's SerialDescriptor as merged (obfuscated): kind, element names and element annotations.
package shape

interface ElementShape {
    fun kind(): Any

    fun elementCount(): Int

    fun elementName(index: Int): String

    fun elementAnnotations(index: Int): List<Annotation>
}
