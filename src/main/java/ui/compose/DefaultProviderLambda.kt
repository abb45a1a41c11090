package ui.compose

/**
 * Provides the shared [DialogCancelClickListener] instance.
 */
val DefaultProviderLambda: () -> Any = {
    DialogCancelClickListener
}
