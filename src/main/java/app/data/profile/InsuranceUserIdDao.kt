/*
 * Room access to the insurance_user_id table: read the first row, clear the table, or insert a row
 * that replaces any conflicting one.
 */
package app.data.profile

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.cyrano.sense.data.model.database.InsuranceUserIdEntity

@Dao
interface InsuranceUserIdDao {

    @Query("SELECT * FROM insurance_user_id LIMIT 1")
    suspend fun getFirst(): InsuranceUserIdEntity?

    @Query("DELETE FROM insurance_user_id")
    suspend fun deleteAll()

    /**
     * Non-suspending twin of deleteAll; Room refuses it on the main thread.
     */
    @Query("DELETE FROM insurance_user_id")
    fun deleteAllSync()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(insuranceUserIdEntity: InsuranceUserIdEntity)
}
