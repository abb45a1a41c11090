package com.telnovan.android.util.uiutil

/**
 * An integer point or size, kept in the camera debug data.
 */
data class IPoint2I(val x: Int, val y: Int)
