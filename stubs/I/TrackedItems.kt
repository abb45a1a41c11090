// Stand-in for a Compose holder of tracked entries (obfuscated package; Compose not served): the current item, the entries and the scope to invalidate.
package I

class TrackedItems(var current: Any?, var scope: TrackedScope?) {
    val entries: MutableList<Any?> = ArrayList()
}
