/*
 * Holds one badge as a parcelable value, built either from a remote BadgeGet or from a stored
 * BadgeWithRelations through the two companion factories, which also convert each nested tier with
 * the matching BadgeTier factory. Defaults of -1 and null stand for values the source did not
 * supply, and lastUpdatedTimestamp falls back to the current Joda time when a badge is constructed
 * without one.
 */
package com.cyrano.sense.badges.models

import android.os.Parcelable
import com.cyrano.sense.datarepository.local.entity.relation.BadgeWithRelations
import com.cyrano.sense.datarepository.remote.badges.BadgeGet
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTimeUtils

/**
 * Badge is the model class that represents badge data.
 */
@Parcelize
data class Badge @JvmOverloads constructor(
        val id: Int = -1,
        val order: Int = -1,
        val categoryId: Int = -1,
        var earned: Boolean = false,
        val earnedAt: String? = null,
        val imageUrl: String? = null,
        val unearnedImageUrl: String? = null,
        val name: String? = null,
        val criteria: String? = null,
        val description: String? = null,
        val congratulatoryMessage: String? = null,
        val surveyUrl: String? = null,
        val videoUrl: String? = null,
        val points: Int? = null,
        val quickTip: String? = null,
        val currentTier: Int? = null,
        val lastShownTierList: Int = -1,
        val lastShownTierDetail: Int = -1,
        val tiers: List<BadgeTier>? = null,
        val lastUpdatedTimestamp: Long = DateTimeUtils.currentTimeMillis(),
) : Parcelable {

    /**
     * Used to access a badges Tier at a given index
     * @param index index of the BadgeTier required
     */
    fun getTier(index: Int): BadgeTier? {
        // Returns null when tiers is null or empty; otherwise get throws for an index outside the
        // list, so with two tiers index 1 works but index 2 throws IndexOutOfBoundsException.
        return tiers?.ifEmpty { null }?.get(index)
    }

    companion object {

        @JvmStatic
        fun createFromGet(badgeGet: BadgeGet): Badge {
            // Arguments are positional up to currentTier, so they must follow the constructor's
            // parameter order; lastShownTierList and lastShownTierDetail keep -1 and
            // lastUpdatedTimestamp takes the current time.
            return Badge(
                    badgeGet.id,
                    badgeGet.order,
                    badgeGet.categoryId,
                    badgeGet.isEarned,
                    badgeGet.earnedAt,
                    badgeGet.imageUrl,
                    badgeGet.unearnedImageUrl,
                    badgeGet.name,
                    badgeGet.criteria,
                    badgeGet.description,
                    badgeGet.congratulatoryMessage,
                    badgeGet.surveyUrl,
                    badgeGet.videoUrl,
                    badgeGet.points,
                    badgeGet.quickTip,
                    badgeGet.currentTier,
                    tiers = badgeGet.tiers?.map { BadgeTier.createFromGet(it) }
            )
        }

        @JvmStatic
        fun createFromEntity(badgeWithRelations: BadgeWithRelations): Badge {
            // id and lastUpdatedTimestamp must be non-null or the !! throws a
            // NullPointerException; when the lastShownTier relation is absent, both last-shown
            // values become -1, matching the constructor defaults.
            return Badge(
                    badgeWithRelations.id!!,
                    badgeWithRelations.order,
                    badgeWithRelations.categoryId,
                    badgeWithRelations.earned,
                    badgeWithRelations.earnedAt,
                    badgeWithRelations.imageUrl,
                    badgeWithRelations.unearnedImageUrl,
                    badgeWithRelations.name,
                    badgeWithRelations.criteria,
                    badgeWithRelations.description,
                    badgeWithRelations.congratulatoryMessage,
                    badgeWithRelations.surveyUrl,
                    badgeWithRelations.videoUrl,
                    badgeWithRelations.points,
                    badgeWithRelations.quickTip,
                    badgeWithRelations.currentTier,
                    badgeWithRelations.lastShownTier?.lastShownTierList ?: -1,
                    badgeWithRelations.lastShownTier?.lastShownTierDetail ?: -1,
                    badgeWithRelations.tiers?.map { BadgeTier.createFromEntity(it) },
                    badgeWithRelations.lastUpdatedTimestamp!!
            )
        }
    }
}
