// Stand-in for kotlin-reflect's annotation toString entry lambda (merged, obfuscated): "name=value" of one map entry.
package reflectformat

class EntryFormatter : (Map.Entry<*, *>) -> CharSequence {
    override fun invoke(entry: Map.Entry<*, *>): CharSequence = "${entry.key}=${entry.value}"

    companion object {
        @JvmField
        val INSTANCE = EntryFormatter()
    }
}
