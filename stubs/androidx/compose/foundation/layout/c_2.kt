// Stand-in for Compose foundation's size modifier (Compose not served, obfuscated name): m appends the width and height to the modifier.
package androidx.compose.foundation.layout

import a0.m_2

object c_2 {
    @JvmStatic
    fun m(modifier: m_2, width: Float, height: Float): m_2 = modifier.n(m_2(listOf(width, height)))
}
