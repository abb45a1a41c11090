// Stand-in for Compose's semantics modifier (obfuscated name): the properties block, with whether it merges descendants, joins the modifier chain.
package semantics

import modifiers.UiModifier

object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: UiModifier, mergeDescendants: Boolean, properties: Function1<*, *>): UiModifier =
        modifier.then(mergeDescendants to properties)
}
