/*
 * Bundles monthly stats values in one immutable data class: score, stars, improvement text and
 * drawable resources, driving factor scores, trip and challenge totals, badges, perks and
 * activity.
 */
package monthlystats

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Each component's data sits next to a plain Int visibility field, and improvementValue and
 * activity may be null.
 */
data class MonthlyStatsViewData(
    val monthlyScore: String,
    val starsCount: Int,
    @StringRes val improvementStringRes: Int,
    val improvementValue: Int?,
    @DrawableRes val improvementDrawableRes: Int,
    val scoreComponentVisibility: Int,
    val drivingFactorsScores: DrivingScores,
    val drivingFactorComponentVisibility: Int,
    val totalRecordedTrips: Int,
    val totalDistractedFreeTrips: Int,
    val totalChallenges: Int,
    val badgesItems: List<Any>,
    val badgesComponentVisibility: Int,
    val perksItems: List<Any>,
    val perksComponentVisibility: Int,
    val activityComponentVisibility: Int,
    val activity: MonthlyStatsViewActivity?
)
