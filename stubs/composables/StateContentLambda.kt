// Stand-in for a Compose lambda class (obfuscated merge) over a state; kind picks the body, and the one called (3) composes the content the state holds now.
package composables

import runtime.ValueState
import runtimeinternal.ComposableBlock

class StateContentLambda(@JvmField val state: ValueState, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = (state.value as ComposableBlock).invoke(composer, 0)
}
