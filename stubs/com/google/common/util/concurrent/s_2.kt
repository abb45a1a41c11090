// Stand-in for a Compose function R8 merged into a class in Guava's package (obfuscated name): a drawing layout, one node whose modifier carries the draw block.
package com.google.common.util.concurrent

import modifiers.UiModifier
import node.NodeSetters
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerUtils

object s_2 {
    @JvmStatic
    fun b(modifier: UiModifier, onDraw: kotlin.jvm.functions.Function1<*, *>, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startNode()
        if (composerImpl.inserting) composerImpl.createNode(NodeSetters.factory) else composerImpl.useNode()
        ComposerUtils.applyUpdate(composer, modifier.then(onDraw), NodeSetters.setModifier)
        composerImpl.endGroup(true)
    }
}
