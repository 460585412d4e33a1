package app.di8

import android.content.Context
import androidx.room.Room
import com.cyrano.sense.datarepository.local.CyranoDatabase
import dagger.Module
import dagger.Provides

@Module
object DatabaseModule {
    /**
     * Not scoped here, so every injection builds a new database object unless a scope is applied
     * elsewhere.
     */
    @Provides
    fun provideDatabase(context: Context) = Room.databaseBuilder(
        context,
        CyranoDatabase::class.java, "cyrano-database"
    )
        .fallbackToDestructiveMigration()
        .build()
}
