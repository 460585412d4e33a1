package app.di8

import android.content.Context
import androidx.room.Room
import com.cyrano.sense.datarepository.local.CyranoDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object DatabaseModule {
    /**
     * One database for the app (its factory, AppDatabaseFactory, is Singleton-scoped), so a write
     * through one repository reaches the lists that another observes.
     */
    @Provides
    @Singleton
    fun provideDatabase(context: Context) = Room.databaseBuilder(
        context,
        CyranoDatabase::class.java, "cyrano-database"
    )
        .fallbackToDestructiveMigration()
        .build()
}
