// Stand-in for Compose UI's Placeable (alias name measure.Placeable): a measured size.
package measure

class Placeable(val width: Int, val height: Int)
