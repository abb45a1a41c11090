package com.telnovan.android.util.uiutil

/**
 * A width and height in pixels, such as the camera preview size; stored as JSON by MyDataStore.
 */
data class Size(val width: Int, val height: Int) {
    fun toPoint() = IPoint2I(width, height)
}
