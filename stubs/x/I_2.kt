// Stand-in for Compose foundation's drag/scroll block type (Compose not served, obfuscated name x.I_2): a runs the block in a scope.
package x

fun interface I_2 {
    fun a(scope: Any?): Any?
}
