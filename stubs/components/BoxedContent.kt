// Stand-in for Compose's Box with content (obfuscated name): one node carrying the modifier, the content composed inside it.
package components

import node.NodeSetters
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerUtils
import modifiers.UiModifier
import runtimeinternal.ComposableBlock

object BoxedContent {
    @JvmStatic
    fun render(modifier: UiModifier, content: ComposableBlock, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startNode()
        if (composerImpl.inserting) composerImpl.createNode(NodeSetters.factory) else composerImpl.useNode()
        ComposerUtils.applyUpdate(composer, modifier, NodeSetters.setModifier)
        content.invoke(composer, 0)
        composerImpl.endGroup(true)
    }
}
