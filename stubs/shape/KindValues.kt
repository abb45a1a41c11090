// Stand-in for kotlinx.serialization's SerialKind values as merged (obfuscated).
package shape

enum class KindValues { ENUM }
