// Stand-in for Compose runtime's DisposableEffectResult (Compose not served): what an effect undoes when it leaves.
package runtime

interface DisposableHandle {
    fun dispose()
}
