// Stand-in for Compose functions R8 merged into a class in Guava's package (obfuscated name): the composition context, the alpha modifier, the modifier materializer and the saveable-state provider; I is EmojiCompat's metadata read of a font buffer, which returns the buffer the metadata stays in.
package com.google.common.util.concurrent

import modifiers.UiModifier
import node.NodeSetters
import runtime.Composer
import runtime.ComposerUtils
import runtimeinternal.ComposableBlock
import saveable.StateHolder
import java.nio.ByteBuffer

object r_2 {
    // The composer stands as the context of the compositions made under it.
    @JvmStatic
    fun J(composer: Composer): Composer = composer

    @JvmStatic
    fun g(modifier: UiModifier, alpha: Float): UiModifier = modifier.then(alpha)

    // The materialized modifier is set on the node being made.
    @JvmStatic
    fun E(modifier: UiModifier): (Any?, Composer, Int) -> Unit =
        { _, composer, _ -> ComposerUtils.applyUpdate(composer, modifier, NodeSetters.setModifier) }

    // The content is composed in place under the holder's saved state.
    @JvmStatic
    fun e(holder: StateHolder, content: ComposableBlock, composer: Composer, changed: Int) {
        content.invoke(composer, 0)
    }

    @JvmStatic
    fun I(buffer: ByteBuffer): ByteBuffer = buffer
}
