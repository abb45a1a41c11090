// Stand-in for an obfuscated library clock (H0.E_2; role inferred from its one member): l = the current time in milliseconds.
package H0

interface E_2 {
    fun l(): Long
}
