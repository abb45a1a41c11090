// Stand-in for the one-method mapping interface merged into ReferrerHelper (library not served).
package app.install

interface Mapper {
    fun map(o: Any?): Any?
}
