// Stand-in for json-smart's JStylerObj.MustProtect (obfuscated name E6.k): whether a string must be written in quotes.
package E6

interface k {
    fun s(string: String?): Boolean
}
