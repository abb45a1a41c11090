// Stand-in for kotlinx.serialization's naming-strategy check as merged (obfuscated): a naming strategy is refused for an enum.
package jsonnaming

import json.JsonEngine
import shape.ElementShape
import shape.KindValues

object NameRules {
    @JvmStatic
    fun check(shape: ElementShape, format: JsonEngine) {
        check(format.namingStrategy == null || shape.kind() != KindValues.ENUM) { "Naming strategy is not supported for enum $shape" }
    }
}
