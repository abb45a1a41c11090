// Stand-in for Compose runtime's rememberUpdatedState (Compose not served): a state remembered in the composer and set to the latest value.
package runtime

object StateFunctions {
    @JvmStatic
    fun rememberUpdated(value: Any?, composer: ComposeContextImpl): ValueState {
        var state = composer.rememberedValue()
        if (state === ComposeDefaults.empty) {
            state = ValueState(value)
            composer.updateRememberedValue(state)
        }
        return (state as ValueState).also { it.value = value }
    }
}
