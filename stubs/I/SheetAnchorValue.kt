// Stand-in for a Compose material sheet anchor value (obfuscated package; Compose not served).
package I

enum class SheetAnchorValue { SheetTarget }
