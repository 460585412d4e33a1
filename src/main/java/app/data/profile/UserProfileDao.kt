/*
 * Room access to the user_profile and user_public_profile tables, each read with LIMIT 1 as a
 * single-row store, cleared whole and written by replacing inserts.
 */
package app.data.profile

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.cyrano.sense.data.model.database.UserProfileEntity
import com.cyrano.sense.data.model.database.UserPublicProfileEntity

@Dao
interface UserProfileDao {

    /**
     * With no ORDER BY, which row comes back is unspecified if several exist; the result is null
     * on an empty table.
     */
    @Query("SELECT * from user_profile LIMIT 1")
    suspend fun getUserProfile(): UserProfileEntity?

    @Query("SELECT * FROM user_public_profile LIMIT 1")
    suspend fun getUserPublicProfile(): UserPublicProfileEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserPublicProfile(userPublicProfileEntity: UserPublicProfileEntity)

    @Query("DELETE FROM user_profile")
    suspend fun deleteUserProfiles()

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserProfile(userProfileEntity: UserProfileEntity)

    @Query("DELETE FROM user_public_profile")
    suspend fun deleteUserPublicProfiles()
}
