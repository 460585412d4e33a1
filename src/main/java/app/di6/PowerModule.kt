/*
 * Builds the battery optimization policy once per Singleton component from the context and the
 * system PowerManager.
 */
package app.di6

import android.content.Context
import android.os.PowerManager
import androidx.core.content.ContextCompat
import dagger.Module
import dagger.Provides
import app.power.BatteryOptimizationPolicy
import app.power.PowerBatteryOptimizationPolicy
import javax.inject.Singleton

@Module
object PowerModule {

    /**
     * requireNotNull throws IllegalArgumentException if the PowerManager service is unavailable,
     * so a missing service fails at injection rather than later inside the policy.
     */
    @Provides
    @Singleton
    fun providePowerMonitor(context: Context): BatteryOptimizationPolicy =
        PowerBatteryOptimizationPolicy(
            context = context,
            powerManager = requireNotNull(ContextCompat.getSystemService(context, PowerManager::class.java))
        )
}
