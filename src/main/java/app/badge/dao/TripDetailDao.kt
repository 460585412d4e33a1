/*
 * Stores one detail row per trip and exposes it, together with its related rows, as LiveData that
 * Room refreshes when the tables change.
 */
package app.badge.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyrano.sense.datarepository.local.entity.TripDetailEntity
import com.cyrano.sense.datarepository.local.entity.relation.TripDetailWithRelations

@Dao
interface TripDetailDao {

    @Transaction
    @Query("SELECT * FROM tripDetails WHERE tripDetails.tripId = :tripId")
    fun getDetailWithRelations(tripId: Int): LiveData<TripDetailWithRelations>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDetail(detail: TripDetailEntity)

    @Query("DELETE from tripDetails")
    fun deleteAll()
}
