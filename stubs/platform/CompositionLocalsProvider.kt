// Stand-in for Compose UI's ProvideAndroidCompositionLocals (obfuscated name): the content composed under the owner.
package platform

import runtime.Composer
import runtimeinternal.ComposableBlock

object CompositionLocalsProvider {
    @JvmStatic
    fun provide(owner: ComposeOwnerView, content: ComposableBlock, composer: Composer, changed: Int) {
        content.invoke(composer, 0)
    }
}
