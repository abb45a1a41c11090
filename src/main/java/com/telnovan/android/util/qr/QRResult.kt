/*
 * Generation result holding an optional bitmap and an optional GIF file, with an output kind that
 * defaults to Still.
 */
package com.telnovan.android.util.qr

import android.graphics.Bitmap
import java.io.File

class QRResult @JvmOverloads constructor(
    val bitmap: Bitmap?,
    val gifOutputFile: File?,
    val type: OutputType = OutputType.Still
) {
    enum class OutputType {
        Still,

        GIF,

        Blend,
    }
}
