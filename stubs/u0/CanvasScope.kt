// Stand-in for Compose graphics' CanvasDrawScope (Compose not served): d gives the draw context.
package u0

interface CanvasScope {
    val d: v2.c_2
}
