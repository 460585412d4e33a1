/*
 * Keeps two last-shown tier numbers per badgeId, each -1 by default.
 */
package com.cyrano.sense.datarepository.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "badgeLastShownTier")
data class BadgeLastShownTierEntity(
        var badgeId: Int? = null,
        var lastShownTierList: Int = -1,
        var lastShownTierDetail: Int = -1
) {
    /**
     * Declared in the body, so data-class equality ignores it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
