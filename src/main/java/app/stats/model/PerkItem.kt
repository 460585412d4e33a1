package app.stats.model

/**
 * One perk row of the monthly stats perks list: the perk image and name and the amount earned, as
 * display text.
 */
data class PerkItem(
    val imageUrl: String,
    val name: String,
    val amount: String
)
