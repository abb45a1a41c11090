// Stand-in for Guava's Joiner as MapJoiner.appendTo uses it (its separator and toString are not public): the separator and the text of a part.
package text

class JoinFormat(@JvmField val separator: String) {
    companion object {
        @JvmStatic
        fun toText(part: Any?): CharSequence = if (part is CharSequence) part else part!!.toString()
    }
}
