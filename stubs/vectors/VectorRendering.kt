// Stand-in for Compose's RenderVectorGroup (obfuscated name): one node carrying the group and the configs it is drawn with.
package vectors

import node.NodeSetters
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerUtils

object VectorRendering {
    @JvmStatic
    fun renderGroup(group: VectorGroupNode, configs: Map<*, *>, composer: Composer, changed: Int, defaults: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startNode()
        if (composerImpl.inserting) composerImpl.createNode(NodeSetters.factory) else composerImpl.useNode()
        ComposerUtils.applyUpdate(composer, group, NodeSetters.setter("group"))
        ComposerUtils.applyUpdate(composer, configs, NodeSetters.setter("configs"))
        composerImpl.endGroup(true)
    }
}
