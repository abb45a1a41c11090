package com.telnovan.android

import com.telnovan.stubserver.Store
import java.io.File

/**
 * Keeps the app's data (DIR/app) and the server replacement's store (DIR/server) between two runs of the start
 * command (-Dstart.state=DIR): restored as the application starts, before the app or the server reads any of it,
 * and saved when the run ends. Tests leave the property unset and start fresh.
 */
object AppStateKeeper {
    private val dir: File? get() = System.getProperty("start.state")?.let { File(it).absoluteFile }

    fun restore(dataDir: File) {
        val dir = dir ?: return
        File(dir, "app").takeIf { it.isDirectory }?.let { copyFiles(it, dataDir) }
        File(dir, "server").takeIf { it.isDirectory }?.let { Store.load(it) }
    }

    fun save(dataDir: File) {
        dir?.let {
            it.deleteRecursively()
            copyFiles(dataDir, File(it, "app"))
            Store.save(File(it, "server"))
        }
    }

    /**
     * File by file: copyRecursively fails when a background writer of the app (an analytics queue, a database
     * journal) writes to a file while it is copied, which a copy as of that moment allows.
     */
    private fun copyFiles(from: File, to: File) {
        from.walkTopDown().filter { it.isFile }.forEach { it.copyTo(File(to, it.toRelativeString(from)), overwrite = true) }
    }
}
