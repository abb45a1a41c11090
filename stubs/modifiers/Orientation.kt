// Stand-in for Compose foundation's LayoutOrientation (Compose not served).
package modifiers

enum class Orientation { Horizontal, Vertical }
