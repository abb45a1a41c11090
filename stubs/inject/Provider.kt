// Stand-in for Firebase's inject.Provider (alias name inject.Provider): gives a value on demand.
package inject

fun interface Provider {
    fun get(): Any?
}
