// Stand-in for Compose UI's Modifier (obfuscated name): the chain of elements, each then() adding one.
package modifiers

open class UiModifier(@JvmField val elements: List<Any?>) {
    fun then(element: Any?): UiModifier = UiModifier(elements + element)
}
