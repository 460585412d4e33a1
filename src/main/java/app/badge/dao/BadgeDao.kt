/*
 * Stores badges and their tiers and reads each badge back with its related rows. Both insert
 * methods replace rows whose keys clash, and replaceBadges runs the badge inserts before the tier
 * inserts inside one transaction, so readers see both or neither.
 */
package app.badge.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyrano.sense.datarepository.local.entity.BadgeEntity
import com.cyrano.sense.datarepository.local.entity.BadgeTierEntity
import com.cyrano.sense.datarepository.local.entity.relation.BadgeWithRelations

@Dao
abstract class BadgeDao {

    @Transaction
    @Query("SELECT * FROM badges ORDER BY id")
    abstract fun getBadgesWithRelations(): List<BadgeWithRelations>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBadges(badges: List<BadgeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTiers(tiers: List<BadgeTierEntity>)

    /**
     * Their tiers go with them through the foreign key's cascade.
     */
    @Query("DELETE from badges")
    abstract fun deleteAll()


    @Transaction
    open fun replaceBadges(badgeEntities: List<BadgeEntity>, badgeTierEntities: List<BadgeTierEntity>) {
        // Badges go in first so that tier rows pointing at them find their parent row.
        insertBadges(badgeEntities)
        insertTiers(badgeTierEntities)
    }
}
