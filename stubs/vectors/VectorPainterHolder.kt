// Stand-in for Compose's VectorPainter (obfuscated name): the width and height of its image.
package vectors

import android.util.SizeF

class VectorPainterHolder(@JvmField val image: SizeF)
