package app.model

/**
 * Status of an earned reward. The backend sends it as a 1-based id, read as values()[statusId - 1],
 * so the declaration order is the id order.
 */
enum class RewardStatus {
    OPEN,
    REDEEMED,
    EXPIRED,
    REWARDED
}
