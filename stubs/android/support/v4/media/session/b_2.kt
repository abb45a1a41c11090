// Stand-in for an R8-merged helper class (obfuscated android.support.v4.media.session.b_2): e reads a string from JSON, f gives back what it gets.
package android.support.v4.media.session

import org.json.JSONObject

object b_2 {
    @JvmStatic
    fun e(json: JSONObject, key: String): String = json.optString(key)

    @JvmStatic
    fun f(value: Any?): Any? = value
}
