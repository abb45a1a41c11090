// Stand-in for a supplier interface merged into ReferrerHelper (library not served): get() gives a value.
package source

interface ValueSource {
    fun get(): Any?
}
