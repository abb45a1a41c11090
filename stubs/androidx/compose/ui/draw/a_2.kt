// Stand-in for Compose ui's drawWithCache (Compose not served, obfuscated name): a modifier holding the cache-building block.
package androidx.compose.ui.draw

import a0.m_2

object a_2 {
    @JvmStatic
    fun b(onBuildDrawCache: Function1<Any?, Any?>): m_2 = m_2(listOf(onBuildDrawCache))
}
