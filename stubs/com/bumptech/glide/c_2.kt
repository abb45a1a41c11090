// Stand-in for Compose's composableLambda, which R8 merged into a class in Glide's package (obfuscated name): the block as a composable of composer and flags.
package com.bumptech.glide

import runtime.Composer
import runtimeinternal.ComposableBlock

object c_2 {
    @JvmStatic
    fun t(composer: Composer, key: Int, block: Function2<Any?, Any?, Any?>): ComposableBlock =
        ComposableBlock { args -> block(args[0], args[1]) }
}
