/*
 * Open base type for the reward detail items that RewardDetailContent can hold.
 */
package app.model

/**
 * enabled defaults to false, so subclasses that pass no argument stay disabled.
 */
open class RewardDetailItem(
    private val enabled: Boolean = false
)
