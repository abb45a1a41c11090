// Stand-in for kotlinx.serialization's EnumSerializer as merged (obfuscated): the enum's constants and a shape given up front, if any.
package serial

class EnumCodec(val constants: Array<out Enum<*>>, val customShape: Any?)
