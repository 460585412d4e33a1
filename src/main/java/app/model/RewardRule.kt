package app.model

/**
 * Open base type with no members that gives rule variants a common type for
 * RewardDetailContent.rule.
 */
open class RewardRule
