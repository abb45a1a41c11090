// Stand-in for Compose ui's Modifier (Compose not served, obfuscated name): a chain of elements; n appends another modifier's (Modifier.then).
package a0

open class m_2(@JvmField val elements: List<Any?>) {
    fun n(other: m_2): m_2 = m_2(elements + other.elements)
}
