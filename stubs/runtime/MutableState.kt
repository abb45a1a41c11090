// Stand-in for Compose runtime's MutableState (Compose not served): a value read and written.
package runtime

interface MutableState<T> : StateReader<T> {
    override var value: T
}
