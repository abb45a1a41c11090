// Stand-in for Compose's onSizeChanged modifier (obfuscated name): the callback joins the modifier chain.
package layoutmodifiers

import modifiers.UiModifier

object LayoutModifiers {
    @JvmStatic
    fun withPositionCallback(modifier: UiModifier, callback: Function1<*, *>): UiModifier = modifier.then(callback)
}
