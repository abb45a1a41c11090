// Stand-in for a Compose layout of two slots (obfuscated name): the first slot's content, then the second's.
package composables

import runtime.Composer
import runtimeinternal.ComposableBlock

object PairedContent {
    @JvmStatic
    fun render(first: ComposableBlock, second: ComposableBlock, composer: Composer, changed: Int) {
        first.invoke(composer, 0)
        second.invoke(composer, 0)
    }
}
