/*
 * Reports the free bytes on the volume that holds the app's external files directory, and checks
 * whether the device manufacturer string is anything other than OnePlus.
 */
package app.glide

import android.content.Context
import android.os.Build
import android.os.StatFs
import androidx.annotation.RequiresApi

class StorageUtils {

    companion object StorageStats {

        @RequiresApi(Build.VERSION_CODES.O)
        private fun calculateAvailableBytes(context: Context): Long {
            val dataDir = context.getExternalFilesDir(null) ?: return 0L
            // getExternalFilesDir may return null when storage is unavailable, in which case no space is reported.
            val stat = StatFs(dataDir.path)
            val blockSize = stat.blockSizeLong
            val availableBlocks = stat.availableBlocksLong
            // Free space is block size times available blocks. For example, 4096-byte blocks with
            // 1000 free give 4,096,000 bytes.
            return blockSize * availableBlocks
        }

        /**
         * Exact, case-sensitive comparison against the Build.MANUFACTURER value.
         */
        fun isNotOnePlus(): Boolean = Build.MANUFACTURER != "OnePlus"

        /**
         * Meant for API 26 and up, per the RequiresApi annotation on the method it delegates to.
         */
        fun getAvailableBytes(context: Context): Long = calculateAvailableBytes(context)
    }
}
