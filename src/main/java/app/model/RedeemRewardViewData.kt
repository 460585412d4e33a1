/*
 * The view-side counterpart of RedeemReward, with days left and a security answer but no reward
 * id.
 */
package app.model

data class RedeemRewardViewData(
    val daysLeft: Int = 0,
    val securityAnswer: String = ""
)
