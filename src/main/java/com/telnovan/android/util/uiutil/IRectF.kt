package com.telnovan.android.util.uiutil

/**
 * A float rectangle, kept in the camera debug data.
 */
data class IRectF(val left: Float, val top: Float, val right: Float, val bottom: Float)
