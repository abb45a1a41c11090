// Stand-in for json-smart's JStylerObj character tests (obfuscated name E6.h_2): a = a JSON keyword, b = a JSON special character, c = a character written as a unicode escape.
package E6

object h_2 {
    @JvmStatic
    fun a(s: String): Boolean = s == "null" || s == "true" || s == "false"

    @JvmStatic
    fun b(c: Char): Boolean = c == '{' || c == '[' || c == ',' || c == '}' || c == ']' || c == ':' || c == '\'' || c == '"'

    @JvmStatic
    fun c(c: Char): Boolean = c in '\u0000'..'\u001F' || c in '\u007F'..'\u009F' || c in '\u2000'..'\u20FF'
}
