// Stand-in for Compose runtime's rememberUpdatedState (Compose not served): a state remembered in the composer and set to the latest value.
package runtime

object StateFunctions {
    @JvmStatic
    fun rememberUpdated(value: Any?, composer: ComposeContextImpl): ValueHolder {
        var state = composer.rememberedValue()
        if (state === ComposeDefaults.empty) {
            state = ValueHolder(value)
            composer.updateRememberedValue(state)
        }
        return (state as ValueHolder).also { it.value = value }
    }
}
