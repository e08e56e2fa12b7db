/*
 * Lazily resolves app-specific storage directories, creating each one on first access.
 */
package app.common.util

import android.os.Environment
import app.startup.AppInitializer
import java.io.File

object FileDirs {

    private val picturesDirLazy = lazy {
        createDir(Environment.DIRECTORY_PICTURES)
    }

    private val downloadsDirLazy = lazy {
        createDir(Environment.DIRECTORY_DOWNLOADS)
    }

    val downloadsDir: File get() = downloadsDirLazy.value

    private fun createDir(dirType: String): File {
        // getExternalFilesDir returns null when shared storage is unavailable; the fallback keeps
        // the same type name under internal filesDir, e.g. files/Download.
        var dir = AppInitializer.instance.application.getExternalFilesDir(dirType)
        if (dir == null) {
            dir = File(AppInitializer.instance.application.filesDir, dirType)
        }
        dir.mkdirs()
        return dir
    }
}
