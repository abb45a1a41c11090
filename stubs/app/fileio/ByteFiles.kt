// Stand-in for a library's file helper merged into the app (not served): writeBytes writes the bytes to the file.
package app.fileio

import java.io.File

object ByteFiles {
    @JvmStatic
    fun writeBytes(file: File, bytes: ByteArray) = file.writeBytes(bytes)
}
