// Stand-in for json-smart's JStylerObj.StringProtector (obfuscated name E6.j_2): appends a string with JSON escapes.
package E6

interface j_2 {
    fun v(string: String, stringBuilder: StringBuilder)
}
