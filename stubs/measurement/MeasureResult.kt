// Stand-in for Compose foundation's RowColumnMeasureHelperResult (Compose not served): child count, cross-axis size and the main-axis positions.
package measurement

class MeasureResult(val count: Int, val size: Int, val sizes: IntArray)
