package rewardactions

/**
 * Asks the rewards screen to open the page behind the rewards subtitle link.
 */
data class RewardsInfo(
    val url: String
)
