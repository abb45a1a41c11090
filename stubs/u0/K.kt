// Stand-in for Compose ui's LayoutNodeDrawScope (Compose not served, obfuscated name): a gives the canvas draw scope, a() draws the content.
package u0

interface K {
    val a: CanvasScope

    fun a()
}
