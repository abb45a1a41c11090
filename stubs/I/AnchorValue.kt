// Stand-in for a Compose material anchor value (obfuscated package; Compose not served).
package I

enum class AnchorValue { Target }
