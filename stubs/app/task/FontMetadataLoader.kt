// Stand-in for EmojiCompat's font-request metadata loader (emoji2 not served): fetches the emoji font through the font provider and reports to its callback.
package app.task

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import app.emoji.MetadataRepo

class FontMetadataLoader(@JvmField val context: Context, private val request: FontRequest) {
    @JvmField val lock = Any()
    @JvmField var callback: Callback? = null

    /** V receives the loaded metadata, S the failure. */
    interface Callback {
        fun V(repo: MetadataRepo)
        fun S(error: Throwable)
    }

    fun retrieveFontInfo(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
        }
        val fonts = result.fonts
        if (fonts.isEmpty()) {
            throw RuntimeException("fetchFonts failed (empty result)")
        }
        return fonts[0]
    }

    fun cleanUp() {
        synchronized(lock) { callback = null }
    }
}
