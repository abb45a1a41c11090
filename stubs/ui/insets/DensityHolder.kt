// Stand-in for Compose's current Density (Compose not served): the density OffsetConverter reads.
package ui.insets

object DensityHolder {
    @JvmField
    var density: Float = 1f
}
