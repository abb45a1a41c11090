// Stand-in for an R8-merged class in the media-session package (not the media library's; LogRocket's rule matcher as Q): a value matches an expected one when equal.
package android.support.v4.media.session

object b_2 {
    @JvmStatic
    fun Q(matchType: Int, value: String?, expected: String?): Boolean = value == expected
}
