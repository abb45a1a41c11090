// Stand-in for Compose's ShaderBrush (Compose not served): the shader a text span paints with.
package graphics

import android.graphics.Shader

interface ShaderSource {
    val shader: Shader
}
