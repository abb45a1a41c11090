// Stand-in for Compose's Placeable (Compose not served): where the layout placed it.
package s0

open class V_2 {
    var x = 0
    var y = 0

    fun placeAt(x: Int, y: Int) {
        this.x = x
        this.y = y
    }
}
