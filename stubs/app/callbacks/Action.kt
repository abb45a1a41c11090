// Stand-in for a library's no-argument callback merged into the app (its code is not served): invoke runs it.
package app.callbacks

fun interface Action {
    operator fun invoke()
}
