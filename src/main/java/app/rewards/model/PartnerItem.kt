package app.rewards.model

/**
 * List item wrapper to display a partner information
 */
data class PartnerItem(
    val name: String?
)
