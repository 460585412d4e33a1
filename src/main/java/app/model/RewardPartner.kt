package app.model

import androidx.annotation.ColorInt

/**
 * A reward partner with its card colour and the rewards it offers, in backend order.
 */
data class RewardPartner(
    val partnerId: Int,
    @ColorInt val backgroundColor: Int,
    val name: String,
    val rewards: List<Reward>
)
