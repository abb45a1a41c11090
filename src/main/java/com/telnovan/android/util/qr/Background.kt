/*
 * Base holder for a background bitmap with an opacity and an optional integer clip rectangle;
 * subclasses decide how copies are made.
 */
package com.telnovan.android.util.qr

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF

abstract class Background @JvmOverloads constructor(
    var alpha: Float = 0.6f,
    var clippingRect: Rect? = null,
    var bitmap: Bitmap? = null
) {
    var clippingRectF: RectF?
        get() = clippingRect?.let { RectF(it) }
        set(value) {
            // Setting a float rectangle rounds it, so reading it back may differ.
            clippingRect = value?.let { RectUtil.round(it) }
        }

    abstract fun duplicate(): Background

    /**
     * Repeated calls return early, because the bitmap is cleared.
     */
    fun recycle() {
        val bitmap = this.bitmap ?: return
        if (bitmap.isRecycled) return
        bitmap.recycle()
        this.bitmap = null
    }
}
