package app.model

/**
 * Holds one image and one value, and it leaves the base enabled flag false.
 */
data class RewardDetailSingleValueItem(
    val imageUrl: String,
    val value: String
) : RewardDetailItem()
