/*
 * Supplies one shared DataStoreImpl per Singleton component wherever ImmediateFetchManager is
 * injected.
 */
package app.di6

import dagger.Module
import dagger.Provides
import store.DataStoreImpl
import fetch.ImmediateFetchManager
import javax.inject.Singleton

@Module
object DefaultStoreModule {

    @Provides
    @Singleton
    fun provideDefaultStore(): ImmediateFetchManager = DataStoreImpl()
}
