// Stand-in for Compose UI's Placeable (Compose not served): its measured size and where it was placed.
package layout

class Placeable(val width: Int, val height: Int) {
    var x = 0
    var y = 0
}
