// Stand-in for Compose UI's default draw style (Compose not served): Fill.
package drawing

object DrawStyleDefaults {
    val Fill: PaintStyle = FillStyle
}
