// Stand-in for Compose UI's Modifier companion (obfuscated name): the chain with no elements.
package modifiers

class EmptyModifier private constructor() : UiModifier(emptyList()) {
    companion object {
        @JvmField
        val instance = EmptyModifier()
    }
}
