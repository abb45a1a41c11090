// Stand-in for an R8-merged helper class (Compose runtime's composableLambda as t, Compose ui's composed as v; obfuscated name in Glide's package, not Glide's).
package com.bumptech.glide

import a0.m_2

object c_2 {
    @JvmStatic
    fun t(composer: Any?, key: Int, block: Any?): Any? = block

    @JvmStatic
    fun v(modifier: m_2, factory: Any?): m_2 = modifier.n(m_2(listOf(factory)))
}
