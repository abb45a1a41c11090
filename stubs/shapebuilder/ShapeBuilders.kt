// Stand-in for kotlinx.serialization's buildSerialDescriptor as merged (obfuscated): a shape of the given name and kind, filled by the builder.
package shapebuilder

import serial.GeneratedShape
import shape.ElementShape

object ShapeBuilders {
    @JvmStatic
    fun build(name: String, kind: Any, typeParameters: Array<ElementShape>, builder: (Any?) -> Unit): ElementShape {
        val shape = GeneratedShape(name, kind)
        builder(shape)
        return shape
    }
}
