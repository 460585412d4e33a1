/*
 * Immutable record of one reward the user has earned, with its ids, display fields, dates, status
 * and type; only expirationDate may be null.
 */
package app.model

import androidx.annotation.ColorInt
import org.joda.time.DateTime

/**
 * The ColorInt annotation marks color as a packed ARGB value, not a color resource id.
 */
data class EarnedReward(
    val rewardId: Int,
    val trackingId: Int,
    val name: String,
    val backgroundImageUrl: String,
    @ColorInt val color: Int,
    val value: String,
    val earnedDate: DateTime,
    val statusDate: DateTime,
    val expirationDate: DateTime?,
    val rewardStatusId: RewardStatus,
    val rewardTypeId: EarnedRewardType
)
