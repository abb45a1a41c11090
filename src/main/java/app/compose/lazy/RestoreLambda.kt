/*
 * With kind 0 it tests a value against the optional filter, accepting any value when no filter is
 * set. Any other kind rebuilds a SaveableEntry from a restored map.
 */
package app.compose.lazy

import saveable.RestoreFilter

class RestoreLambda(
    @JvmField val filter: RestoreFilter?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val filter = this.filter
                return filter?.matches(p1) ?: true
            }
        }
        return SaveableEntry(filter, p1 as Map<String, Any?>)
    }
}
