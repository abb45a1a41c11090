// Stand-in for an R8-merged class in the media-session package (not the media library's; LogRocket's rule matcher as Q): a value matches an expected one when equal; e reads a string from JSON, f gives back what it gets.
package android.support.v4.media.session

import org.json.JSONObject

object b_2 {
    @JvmStatic
    fun Q(matchType: Int, value: String?, expected: String?): Boolean = value == expected

    @JvmStatic
    fun e(json: JSONObject, key: String): String = json.optString(key)

    @JvmStatic
    fun f(value: Any?): Any? = value
}
