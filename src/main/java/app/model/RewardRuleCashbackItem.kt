/*
 * Rule content for a cashback reward, with two required values, an optional third value and a
 * footnote.
 */
package app.model

data class RewardRuleCashbackItem(
    val firstRuleValue: String,
    val secondRuleValue: String,
    val thirdRuleValue: String?,
    val footnote: String
) : RewardRule()
