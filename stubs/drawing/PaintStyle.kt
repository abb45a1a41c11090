// Stand-in for Compose's DrawStyle (Compose not served): how a text run is painted.
package drawing

abstract class PaintStyle
