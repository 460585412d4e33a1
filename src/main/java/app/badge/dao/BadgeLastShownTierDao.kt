/*
 * Tracks, per badge, the last tier shown in two places, a detail view and a list, with one row per
 * badgeId. updateLastShownTier does a read-modify-write that leaves the other place's value as it
 * was.
 */
package app.badge.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyrano.sense.datarepository.local.entity.BadgeLastShownTierEntity

@Dao
interface BadgeLastShownTierDao {

    @Query("SELECT * FROM badgeLastShownTier WHERE badgeId = :badgeId")
    fun getByBadgeId(badgeId: Int): BadgeLastShownTierEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(badgeLastShownTierEntity: BadgeLastShownTierEntity)

    @Query("DELETE from badgeLastShownTier")
    fun deleteAll()

    @Transaction
    fun updateLastShownTier(
        badgeId: Int,
        tier: Int,
        isDetail: Boolean
    ) {
        // With no stored row, both fields start at -1. For example, updateLastShownTier(5, 3,
        // true) on an empty table stores detail 3 and list -1.
        val badgeLastShown =
            getByBadgeId(badgeId)
                ?: BadgeLastShownTierEntity(
                    badgeId = badgeId, lastShownTierDetail = -1,
                    lastShownTierList = -1
                )

        if (isDetail) {
            badgeLastShown.lastShownTierDetail = tier
        } else {
            badgeLastShown.lastShownTierList = tier
        }

        // REPLACE overwrites the row read above, and the transaction runs that read and this write
        // together.
        insert(badgeLastShown)
    }
}
