package app.di6

import dagger.Module
import dagger.Provides
import store.DataStoreImpl
import fetch.ImmediateFetchManager

@Module
object DefaultStoreModule {

    @Provides
    fun provideDefaultStore(): ImmediateFetchManager = DataStoreImpl()
}
