// Stand-in for Compose foundation's LocalTextSelectionColors (Compose not served, obfuscated name): a is the composition-local key.
package H

object E_2 {
    @JvmField
    val a = Any()
}
