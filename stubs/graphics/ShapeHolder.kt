// Stand-in for a Compose value holding a shape (Compose not served).
package graphics

class ShapeHolder(val shape: Any?)
