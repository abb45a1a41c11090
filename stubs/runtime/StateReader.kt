// Stand-in for Compose runtime's State (Compose not served): a value read.
package runtime

interface StateReader<T> {
    val value: T
}
