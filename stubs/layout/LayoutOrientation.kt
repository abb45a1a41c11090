// Stand-in for Compose foundation's LayoutOrientation (alias name layout.LayoutOrientation).
package layout

typealias LayoutOrientation = modifiers.Orientation
