// Stand-in for Compose UI's SpanStyle (Compose not served): foreground, decoration, shadow and draw style; null means unset.
package textstyle

import drawing.PaintStyle
import graphics.TextShadowSpec

class SpanStyle(
    val foreground: ForegroundStyle,
    val textDecoration: TextDecorationSpec?,
    val shadow: TextShadowSpec?,
    val drawStyle: PaintStyle?,
)
