// Stand-in for Compose runtime's CompositionLocal (the key of a ProvidedValue): a provided value is kept in a state the composer remembers, updated on each provision.
package runtime

class CompositionLocal {
    fun provided(value: Any?, composer: ComposerImpl): ValueState {
        val state = composer.rememberedValue() as? ValueState ?: ValueState(value).also(composer::updateRememberedValue)
        state.value = value
        return state
    }
}
