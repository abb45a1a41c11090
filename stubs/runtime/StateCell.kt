// Stand-in for Compose runtime's MutableState (Compose not served): a value that can be read and written.
package runtime

class StateCell<T>(var value: T)
