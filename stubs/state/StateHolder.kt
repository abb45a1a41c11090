// Stand-in for Compose's SaveableStateHolder (Compose not served).
package state

interface StateHolder
