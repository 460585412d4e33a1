/*
 * Provides one AppCache per Dagger component, built from the injected Context.
 */
package app.di2

import android.content.Context
import app.cache.AppCache
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AppModule {
    @Provides
    @Singleton
    fun provideHelper(context: Context): AppCache = AppCache(context)

}
