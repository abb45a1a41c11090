// Stand-in for kotlinx.serialization's StructureKind values as merged (obfuscated).
package shape

enum class StructureKinds { PRIMARY }
