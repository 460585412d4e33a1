/*
 * Describes one row of the Room table "badges", keyed on id, with each field defaulting to null or
 * -1, or to false for earned. The companion factory is the only shown path from the app's Badge
 * model into this row. A Badge's tiers are not stored here; BadgeTierEntity.createFromBadge turns
 * them into rows of their own.
 */
package com.cyrano.sense.datarepository.local.entity

import androidx.room.Entity
import com.cyrano.sense.badges.models.Badge

/**
 * Defines the entity which represents a badge to be serialized
 */
@Entity(tableName = "badges", primaryKeys = ["id"])
open class BadgeEntity
(
        var id: Int? = null,
        var order: Int = -1,
        var categoryId: Int = -1,
        var earned: Boolean = false,
        var earnedAt: String? = null,
        var imageUrl: String? = null,
        var unearnedImageUrl: String? = null,
        var name: String? = null,
        var criteria: String? = null,
        var description: String? = null,
        var congratulatoryMessage: String? = null,
        var surveyUrl: String? = null,
        var videoUrl: String? = null,
        var quickTip: String? = null,
        var points: Int? = null,
        var currentTier: Int? = null,
        var lastUpdatedTimestamp: Long? = null
        ) {

    // Copies all seventeen fields from the Badge by name with no conversion, so a new field added
    // to both classes must also be added here or it will not be stored.
    companion object {
        /**
         * Lets Java callers write BadgeEntity.createFromBadge instead of going through Companion.
         */
        @JvmStatic
        fun createFromBadge(badge: Badge) =
                BadgeEntity(
                        id = badge.id,
                        order = badge.order,
                        categoryId = badge.categoryId,
                        earned = badge.earned,
                        earnedAt = badge.earnedAt,
                        imageUrl = badge.imageUrl,
                        unearnedImageUrl = badge.unearnedImageUrl,
                        name = badge.name,
                        criteria = badge.criteria,
                        description = badge.description,
                        congratulatoryMessage = badge.congratulatoryMessage,
                        surveyUrl = badge.surveyUrl,
                        videoUrl = badge.videoUrl,
                        quickTip = badge.quickTip,
                        points = badge.points,
                        currentTier = badge.currentTier,
                        lastUpdatedTimestamp = badge.lastUpdatedTimestamp
                )
    }
}
