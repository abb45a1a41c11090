// Stand-in for kotlinx.serialization's decodeCaseInsensitive check as merged (obfuscated): whether the format decodes this enum's names case-insensitively.
package jsonnaming

import json.JsonEngine
import shape.ElementShape
import shape.KindValues

object NameRules {
    @JvmStatic
    fun check(shape: ElementShape, format: JsonEngine): Boolean = format.caseInsensitiveEnums && shape.kind() == KindValues.ENUM
}
