package app.di6

import android.content.Context
import dagger.Module
import dagger.Provides
import app.permission.DataStore
import app.permission.SettingsStoreImpl

@Module
object SettingsModule {

    @Provides
    fun provideSettings(context: Context): DataStore =
        SettingsStoreImpl(context)
}
