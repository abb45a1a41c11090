// Stand-in for Compose runtime's Composer.Empty (Compose not served): the marker of a slot that holds nothing yet.
package runtime

object ComposeDefaults {
    @JvmField
    val empty = Any()
}
