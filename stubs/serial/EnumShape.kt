// Stand-in for kotlinx.serialization's EnumDescriptor as merged (obfuscated): a generated shape of enum kind.
package serial

import shape.KindValues

class EnumShape(name: String, entryCount: Int) : GeneratedShape(name, KindValues.ENUM)
