// Stand-in for Compose UI's DrawScope (Compose not served): its draw context.
package drawing

class DrawScope(private val context: DrawContext) {
    fun drawContext() = context
}
