/*
 * Keeps the local badge category table: reads rows ordered by id, upserts lists with REPLACE on
 * key conflict, and swaps the whole table in one transaction.
 */
package app.badge.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyrano.sense.datarepository.local.entity.BadgeCategoryEntity

@Dao
abstract class BadgeCategoryDao {

    @Query("SELECT * FROM badgeCategory ORDER BY id")
    abstract fun getAll(): List<BadgeCategoryEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(badgeCategories: List<BadgeCategoryEntity>)

    @Query("DELETE from badgeCategory")
    abstract fun deleteAll()

    @Transaction
    open fun replaceAll(badgeCategories: List<BadgeCategoryEntity>) {
        // Clearing first drops categories missing from the new list, and an empty list leaves the
        // table empty.
        deleteAll()
        insertAll(badgeCategories)
    }
}
