/*
 * Derives the trips and logs folders under a given root.
 */
package com.melriro.mobile.android.common

import java.io.File

class Directories(val root: File) {
    val trips: File
        get() = File(root, "trips")
    val logs: File
        get() = File(root, "logs")
}
