package app.stats.model

/**
 * One badge row of the monthly stats badges list: the badge image, its tier and name, and the
 * points it earned, as display text.
 */
data class MonthlyStatsBadgeItem(
    val imageUrl: String,
    val tier: Int,
    val name: String,
    val points: String
)
