// Stand-in for Compose's holder of the software keyboard controller (Compose not served): controller is the one it holds.
package app.insets

class KeyboardControllerHolder(@JvmField val controller: Any)
