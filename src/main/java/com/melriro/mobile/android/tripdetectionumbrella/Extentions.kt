package com.melriro.mobile.android.tripdetectionumbrella

import java.io.File

/**
 * fun File.getFullExtension() returns everything after the first "." of the file name
 * etc. for "trips.json" => "json"
 * etc. for "logged.trips.json" => "trips.json"
 */
fun File.getFullExtension(): String {
    val split = this.name.split(".").toMutableList()
    // Drops the part before the first dot; a name with no dot yields an empty string.
    split.removeAt(0)
    return split.joinToString(".")
}

/**
 * Get all the files in the current file path (directory)
 */
fun File.getFiles(): Array<File> {
    // A non-directory gives an empty array rather than null.
    return if (!this.isDirectory) {
        emptyArray<File>()
    } else {
        // Only regular files are kept, subdirectories are skipped.
        this.listFiles { file ->
            file.isFile
        }
    }
}
