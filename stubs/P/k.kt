// Stand-in for Compose runtime's Composer.Empty (Compose not served, obfuscated name): the marker of an empty slot, shared with runtime.ComposeDefaults.
package P

object k {
    @JvmField
    val a: Any = runtime.ComposeDefaults.empty
}
