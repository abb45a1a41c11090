// Stand-in for the IME action holder a Compose text field reads (Compose not served): the action's code.
package input

class ActionSource(val action: Int)
