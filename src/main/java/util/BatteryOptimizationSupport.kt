package util

import android.os.Build

/**
 * Whether the system offers the per-app request to ignore battery optimizations
 * (Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, from Android 6.0 on).
 */
object BatteryOptimizationSupport {

    fun isAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
