// Stand-in for Compose's popup lambdas (obfuscated name): the semantics block that marks the node as a popup.
package popup

object PopupLambdas {
    @JvmField
    val semanticsBlock: (MutableMap<String, Any?>) -> Unit = { properties -> properties["popup"] = Unit }
}
