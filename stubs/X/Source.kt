// Stand-in for Compose's SaveableStateRegistry as a lambda receives it (obfuscated package; Compose not served): whether a value can be saved.
package X

fun interface Source {
    fun canBeSaved(value: Any): Boolean
}
