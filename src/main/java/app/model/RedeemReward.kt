/*
 * Holds the inputs for redeeming a reward, and every field has a default.
 */
package app.model

/**
 * The private rewardId cannot be read from outside, but it still counts in equals, hashCode and
 * copy.
 */
data class RedeemReward(
    private val rewardId: Int = 0,
    val daysLeft: Int = 0,
    val securityAnswer: String = ""
)
