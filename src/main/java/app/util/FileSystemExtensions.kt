/*
 * Okio file system helpers that empty a directory tree and create missing files.
 */
package app.util

import java.io.FileNotFoundException
import java.io.IOException
import okhttp3.internal.closeQuietly
import okio.FileSystem
import okio.Path

fun FileSystem.deleteRecursively(directory: Path) {
    val sources = try {
        list(directory)
    } catch (e: FileNotFoundException) {
        return
    }

    var exception: IOException? = null
    // Subdirectories are emptied depth-first before their own delete, and the directory itself is
    // kept.
    for (source in sources) {
        try {
            if (metadata(source).isDirectory) {
                deleteRecursively(source)
            }
            delete(source)
        } catch (e: IOException) {
            // Keeps deleting after a failure and throws only the first IOException once every
            // entry has been tried.
            if (exception == null) exception = e
        }
    }
    if (exception != null) throw exception
}

internal inline fun FileSystem.createIfAbsent(file: Path) {
    // If the file does not exist, create it.
    if (!exists(file)) {
        // Opening a sink creates an empty file; the exists check avoids truncating a file already
        // there.
        sink(file).closeQuietly()
    }
}
