package com.telnovan.android.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.util.DisplayMetrics
import android.view.View

/**
 * Draws the view into a new bitmap of its size; null while the view has not been laid out.
 */
fun View.screenShot(): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/**
 * The whole screen of the activity's window, in dp.
 */
fun getPhysicalScreenRectDp(activity: Activity): RectF {
    val metrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    activity.windowManager.defaultDisplay.getRealMetrics(metrics)
    return RectF(0f, 0f, metrics.widthPixels / metrics.density, metrics.heightPixels / metrics.density)
}
