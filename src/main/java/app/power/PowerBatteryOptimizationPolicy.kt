/*
 * Decides battery-optimization exemption, partly through PowerManager.
 */
package app.power

import android.content.Context
import android.os.PowerManager
import app.glide.StorageUtils

/**
 * Adapts [PowerManager] to expose [BatteryOptimizationPolicy].
 */
class PowerBatteryOptimizationPolicy(
    private val context: Context,
    private val powerManager: PowerManager,
) : BatteryOptimizationPolicy {

    override fun isIgnoringBatteryOptimizations(): Boolean {
        // If StorageUtils.isNotOnePlus() is false, the app is reported exempt without asking
        // PowerManager; otherwise the system answer for this package name is returned.
        if (!StorageUtils.isNotOnePlus()) return true
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }
}
