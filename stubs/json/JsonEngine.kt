// Stand-in for kotlinx.serialization's Json instance as merged (obfuscated): whether it decodes enums case-insensitively.
package json

class JsonEngine(val caseInsensitiveEnums: Boolean)
