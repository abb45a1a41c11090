// Stand-in for an R8-merged helper class (Compose runtime's composableLambda as t, Compose ui's composed as v, LogRocket's click-path match as g; obfuscated name in Glide's package, not Glide's).
package com.bumptech.glide

import a0.m_2
import app.availability.PathElement
import app.rules.TextPattern

object c_2 {
    @JvmStatic
    fun t(composer: Any?, key: Int, block: Any?): Any? = block

    @JvmStatic
    fun v(modifier: m_2, factory: Any?): m_2 = modifier.n(m_2(listOf(factory)))

    // A path element matches when its name has the pattern's prefix and suffix and contains its text.
    @JvmStatic
    fun g(element: PathElement, pattern: TextPattern): Boolean =
        element.name.startsWith(pattern.prefix ?: "") && element.name.endsWith(pattern.suffix ?: "") && element.name.contains(pattern.text ?: "")
}
