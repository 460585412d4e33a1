/*
 * Binds DataStore to a SettingsStoreImpl built from the context, shared as one instance per
 * Singleton component.
 */
package app.di6

import android.content.Context
import dagger.Module
import dagger.Provides
import app.permission.DataStore
import app.permission.SettingsStoreImpl
import javax.inject.Singleton

@Module
object SettingsModule {

    @Provides
    @Singleton
    fun provideSettings(context: Context): DataStore =
        SettingsStoreImpl(context)
}
