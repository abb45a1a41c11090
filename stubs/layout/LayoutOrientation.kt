// Stand-in for Compose foundation's LayoutOrientation (alias name layout.LayoutOrientation).
package layout

enum class LayoutOrientation { Horizontal, Vertical }
