/*
 * Stores one row per badge tier in "badgeTiers". Each row is linked to its parent through badgeId,
 * which matches badges.id and is indexed. Deleting a badge also deletes its tier rows.
 */
package com.cyrano.sense.datarepository.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.cyrano.sense.badges.models.Badge

/**
 * Defines the entity which represents badge tiers to be serialized
 */
@Entity(tableName = "badgeTiers",
        indices = [Index("badgeId")],
        foreignKeys = [ForeignKey(entity = BadgeEntity::class,
                parentColumns = ["id"],
                childColumns = ["badgeId"],
                onDelete = ForeignKey.CASCADE
                )])
class BadgeTierEntity
(
        var badgeId: Int? = null,
        var tier: Int = 0,
        var description: String? = null,
        var congratulatoryMessage: String? = null,
        var points: Int = 0,
        var progress: Int = 0,
        var quickTip: String? = null
        ) {
    // Starts as null, so Room assigns the key when the row is inserted.
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null

    companion object {

        @JvmStatic
        fun createFromBadge(badge: Badge): List<BadgeTierEntity>? {
            // Returns null when badge.tiers is null and an empty list when it is empty; three
            // tiers give three rows that share badge.id.
            return badge.tiers?.map {
                // The arguments are positional in constructor order, so reordering the constructor
                // could silently swap fields that share a type.
                BadgeTierEntity(
                        badge.id,
                        it.tier,
                        it.description,
                        it.congratulatoryMessage,
                        it.points,
                        it.progress,
                        it.quickTip
                )
            }
        }
    }
}
