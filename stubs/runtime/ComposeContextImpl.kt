// Stand-in for Compose runtime's ComposerImpl (Compose not served): groups, change checks and the remembered-value slots a composable calls.
package runtime

interface ComposeContextImpl : ComposeContext {
    fun startGroup(key: Int)

    fun end(changed: Boolean)

    fun changed(value: Any?): Boolean

    fun rememberedValue(): Any?

    fun updateRememberedValue(value: Any?)
}
