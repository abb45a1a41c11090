// Stand-in for AndroidX core's TypefaceCompatUtil.mmap as the fragment names it: maps the font file at the uri into memory.
package app.files

import android.content.Context
import android.net.Uri
import androidx.core.graphics.TypefaceCompatUtil
import java.nio.ByteBuffer

object MappedFiles {
    @JvmStatic
    fun map(context: Context, uri: Uri): ByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri)
}
