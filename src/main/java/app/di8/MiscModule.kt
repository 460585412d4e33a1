/*
 * Provides one NavigationEventBus for the whole singleton component, shared by every class that
 * injects it.
 */
package app.di8

import app.navigation.NavigationEventBus
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object MiscModule {
    @Provides
    @Singleton
    fun provideHelper(): NavigationEventBus = NavigationEventBus()
}
