/*
 * Stores user settings rows, replacing any with a clashing key, and reads them back as an RxJava
 * Single that runs the query when subscribed.
 */
package app.badge.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyrano.sense.datarepository.local.entity.UserSettingsEntity
import io.reactivex.Single

@Dao
abstract class UserSettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(userSettings: UserSettingsEntity)

    @Query("SELECT * FROM userSettings")
    abstract fun getAll(): Single<List<UserSettingsEntity>>

    @Query("DELETE from userSettings")
    abstract fun deleteAll()
}
