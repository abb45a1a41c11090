// Stand-in for AndroidX core's TypefaceCompat implementation holder as the fragment names it: impl creates a typeface from fetched font files.
package app.typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat

class TypefaceFactory {
    fun createFromFontInfo(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
        TypefaceCompat.createFromFontInfo(context, null, fonts, style)

    companion object {
        @JvmField
        val impl = TypefaceFactory()
    }
}
