package com.telnovan.android

import java.io.File

/**
 * Keeps the app's data between two runs of the start command (-Dstart.state=DIR): restored as the application
 * starts, before the app reads any of it, and saved when the run ends. Tests leave the property unset and
 * start fresh.
 */
object AppStateKeeper {
    private val dir: File? get() = System.getProperty("start.state")?.let { File(it).absoluteFile }

    fun restore(dataDir: File) {
        dir?.takeIf { it.isDirectory }?.copyRecursively(dataDir, overwrite = true)
    }

    fun save(dataDir: File) {
        dir?.let { it.deleteRecursively(); dataDir.copyRecursively(it, overwrite = true) }
    }
}
