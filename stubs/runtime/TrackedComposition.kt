// Stand-in for Compose runtime's composition as its read recorder (Compose not served): the values recorded as read.
package runtime

class TrackedComposition {
    val recorded = ArrayList<Any>()

    fun record(value: Any) {
        recorded.add(value)
    }
}
