/*
 * Room result type that loads a badge together with its tier rows and its last-shown-tier row,
 * joining each child's badgeId to the badge's id.
 */
package com.cyrano.sense.datarepository.local.entity.relation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Relation
import com.cyrano.sense.datarepository.local.entity.BadgeEntity
import com.cyrano.sense.datarepository.local.entity.BadgeLastShownTierEntity
import com.cyrano.sense.datarepository.local.entity.BadgeTierEntity

@StabilityInferred(parameters = 0)
class BadgeWithRelations : BadgeEntity() {
    @Relation(
        parentColumn = "id",
        entityColumn = "badgeId",
        entity = BadgeTierEntity::class
    )
    /**
     * Null until Room fills it while loading the relation.
     */
    var tiers: List<BadgeTierEntity>? = null

    @Relation(
        parentColumn = "id",
        entityColumn = "badgeId",
        entity = BadgeLastShownTierEntity::class
    )
    var lastShownTier: BadgeLastShownTierEntity? = null
}
