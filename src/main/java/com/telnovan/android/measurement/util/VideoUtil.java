/*
 * Builds a matrix that fits a video of size vw by vh to the full width of a w by h view while
 * keeping its aspect ratio, centred vertically.
 */
package com.telnovan.android.measurement.util;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.RectF;

import timber.log.Timber;


public final class VideoUtil {

    private static final String TAG = "VideoUtil";

    private VideoUtil() {

    }

    @SuppressLint({"DefaultLocale", "StringFormatInTimber"})
    public static Matrix computeMatchVideoWidthTransform(int w, int h, int vw, int vh) {
        Timber.tag(TAG);
        Timber.d(String.format("(w, h, vw, vh) = (%d, %d, %d, %d)", w, h, vw, vh));

        // Example: w=1080, h=1920, vw=640, vh=480 gives ratio 0.75, outputHeight 810 and
        // paddingTop 555. A video taller than the view gives a negative paddingTop, so the frame
        // extends above and below the view.
        double aspectRatio = (double) vh / vw;

        int outputWidth = w;
        float outputHeight = (float) (outputWidth * aspectRatio);

        float paddingTop = ((float) h - outputHeight) / 2;

        RectF src = new RectF(0, 0, vw, vh);
        RectF dst = new RectF(0, paddingTop, outputWidth, paddingTop + outputHeight);

        Matrix combinedTransform = new Matrix();
        combinedTransform.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
        // The pre-scale runs first, mapping view coordinates into video coordinates before the
        // rect mapping. In the example, the corner (1080, 1920) becomes (640, 480) and then (1080,
        // 1365).
        combinedTransform.preScale((float) vw / w, (float) vh / h);

        return combinedTransform;
    }

}
