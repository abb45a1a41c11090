// Stand-in for Compose's Density (Compose not served): the density and font scale.
package unit

class Scale(val density: Float, fontScale: Float)
