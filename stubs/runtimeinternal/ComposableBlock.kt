// Stand-in for Compose runtime's ComposableLambda (obfuscated name): a composable block taken with the arguments of any arity its callers give.
package runtimeinternal

fun interface ComposableBlock {
    fun invoke(vararg args: Any?): Any?
}
