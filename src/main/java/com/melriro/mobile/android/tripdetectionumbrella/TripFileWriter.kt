/*
 * Stores one trip payload as a file in the trips directory. The bytes are classified by TripType,
 * a name is built from the device id, the current time and the type's extension, and then every
 * byte is written. Any exception is logged and swallowed, so callers never learn that a write
 * failed.
 */
package com.melriro.mobile.android.tripdetectionumbrella

import app.logging2.Logs
import com.melriro.mobile.android.common.DeviceIdentifier
import com.melriro.mobile.android.common.Directories
import java.io.File
import java.io.FileOutputStream

class TripFileWriter {
    companion object {
        private val LOG_TAG = TripFileWriter::class.java.simpleName

        internal fun writeTripData(value: ByteArray, directories: Directories, deviceIdentifier: DeviceIdentifier) {
            val tripType = TripType.fromBytes(value)
            // Example: for device id d1 at 1700000000000 ms, armored data gives
            // d1_1700000000000_3.cryptrip; any other data gives d1_1700000000000_3.encrypted.
            val filename = "${deviceIdentifier.current}_${System.currentTimeMillis()}_3.${tripType.extension}"
            Logs.debug(LOG_TAG, "TripDataCallback hit. File: $filename")
            val file = File(directories.trips, filename)

            try {
                val outputStream = FileOutputStream(file.absolutePath)
                outputStream.write(value)
                outputStream.close()
                Logs.debug(LOG_TAG, "Wrote to disk: $filename")
            } catch (e: Exception) {
                Logs.error(LOG_TAG, "Error writing trip to disk: $e")
            }
        }
    }

    private enum class TripType {
        BETA {
            override val extension: String get() = "encrypted"
        },
        CRYPTRIP {
            override val extension: String get() = "cryptrip"
        };

        /**
         * Each constant supplies the filename suffix that writeTripData appends.
         */
        abstract val extension: String

        companion object {
            fun fromBytes(bytes: ByteArray): TripType {
                val dataString = String(bytes)
                // The bytes are decoded with the platform default charset. Both markers must match
                // exactly, so a trailing newline after the footer falls through to BETA.
                return if ((dataString.startsWith("-----BEGIN CRYPTO MESSAGE-----")) && (dataString.endsWith("-----END CRYPTO MESSAGE-----"))) {
                    CRYPTRIP
                } else {
                    BETA
                }
            }
        }
    }
}
