// Stand-in for an R8-merged helper class in Glide's package, not Glide's (obfuscated name): Compose runtime's composableLambda as t, Compose ui's composed as v, Compose UI's Offset(x, y) as e, LogRocket's click-path match as g.
package com.bumptech.glide

import a0.m_2
import app.availability.PathElement
import app.rules.TextPattern
import runtimeinternal.ComposableBlock

object c_2 {
    // The block as a composable of composer and flags.
    @JvmStatic
    fun t(composer: Any?, key: Int, block: Function2<Any?, Any?, Any?>): ComposableBlock =
        ComposableBlock { args -> block(args[0], args[1]) }

    @JvmStatic
    fun v(modifier: m_2, factory: Any?): m_2 = modifier.n(m_2(listOf(factory)))

    // Packs the float bits of x and y.
    @JvmStatic
    fun e(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    // A path element matches when its name has the pattern's prefix and suffix and contains its text.
    @JvmStatic
    fun g(element: PathElement, pattern: TextPattern): Boolean =
        element.name.startsWith(pattern.prefix ?: "") && element.name.endsWith(pattern.suffix ?: "") && element.name.contains(pattern.text ?: "")
}
