/*
 * Binds LocationProviderMonitor to a LocationMonitor built from the context. Because it is
 * unscoped, each injection gets a new one.
 */
package app.di6

import android.content.Context
import dagger.Module
import dagger.Provides
import location.LocationMonitor
import location.LocationProviderMonitor

@Module
object ConfigModule2 {

    @Provides
    fun provideConfig(context: Context): LocationProviderMonitor =
        LocationMonitor(context)
}
