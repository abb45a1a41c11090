// Stand-in for Compose UI's ReusableGraphicsLayerScope (Compose not served): the layer's scale, alpha and shape.
package graphics

class GraphicsLayerState : GraphicsScope {
    var scaleX = 1f
    var scaleY = 1f
    var alpha = 1f
    var shape: Any? = null
}
