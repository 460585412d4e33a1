package app.model

/**
 * How an earned reward is paid out. The backend sends it as a 1-based id, read as
 * values()[rewardTypeId - 1], so the declaration order is the id order.
 */
enum class EarnedRewardType {
    GIFT_CARD,
    ETRANSFER
}
