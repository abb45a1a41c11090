// Stand-in for Compose UI's Measurable (Compose not served): the parent data its modifiers set.
package layout

interface Measurable {
    fun parentData(): Any?
}
