/*
 * Provides a device id cached in the static DEVICE_IDENTIFIER, which all instances share, and
 * stored in a ".device" file under directories.root. Lookup checks the cache, then the file, and
 * only then generates a new id, which it writes to the file. Refreshing deletes the file and
 * clears the cache, so the next lookup generates a new id.
 */
package com.melriro.mobile.android.common

import androidx.annotation.VisibleForTesting
import java.io.File
import java.util.UUID

class PersistentComposedDeviceIdentifier(private val directories: Directories) : DeviceIdentifier {
    override fun refreshDeviceIdentifier(): String {
        val deviceIDFile = File(directories.root, ".device")
        if (deviceIDFile.exists()) {
            deviceIDFile.delete()
        }
        // Without this reset, current would return the old cached id.
        DEVICE_IDENTIFIER = null
        return current
    }

    override val current: String
        get() {
            var deviceIdentifier: String? = DEVICE_IDENTIFIER
            if (deviceIdentifier == null) {
                val deviceIdFile = File(directories.root, ".device")
                if (deviceIdFile.exists()) {
                    deviceIdentifier = deviceIdFile.readText()
                } else {
                    // A 36-character UUID with four hyphens becomes 32 hex characters.
                    deviceIdentifier = UUID.randomUUID().toString().replace("-", "")
                }
                // The file is written only when it is missing, so an existing file's text is kept
                // exactly as read, without trimming.
                if (!deviceIdFile.exists()) {
                    deviceIdFile.createNewFile()
                    deviceIdFile.appendText(deviceIdentifier)
                }
                DEVICE_IDENTIFIER = deviceIdentifier
            }
            return deviceIdentifier
        }

    companion object {
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        var DEVICE_IDENTIFIER: String? = null
    }
}
