// Stand-in for LogRocket's crash-report store (not served): the file a report that could not be uploaded is kept in.
package app.storage

import java.io.File

class CrashStore(private val dir: File) {
    fun reportFile(): File = File(dir, "crash-report")
}
