// Stand-in for Compose's ImeAction value class (Compose not served).
package input

class ActionCode(val value: Int)
