// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor as merged (obfuscated): a named shape whose elements are added one by one.
package serial

import shape.ElementShape

open class GeneratedShape(val serialName: String, private val kind: Any) : ElementShape {
    private val names = ArrayList<String>()
    private val annotations = ArrayList<List<Annotation>>()

    fun addEntry(name: String, optional: Boolean) {
        names.add(name)
        annotations.add(emptyList())
    }

    override fun kind(): Any = kind

    override fun elementCount(): Int = names.size

    override fun elementName(index: Int): String = names[index]

    override fun elementAnnotations(index: Int): List<Annotation> = annotations[index]

    override fun toString(): String = serialName + names.joinToString(", ", "(", ")")
}
