/*
 * Builds RewardProgress from the response, passing most fields through and defaulting a null
 * subtitle to empty. Each rule and each amount is converted by the injected
 * RewardProgressRuleMapper and RewardProgressAmountMapper, and both lists keep their original
 * order.
 */
package mapper

import com.cyrano.core.data.model.dto.reward.GetRewardProgressResponse
import com.cyrano.core.data.model.dto.reward.RewardProgress

class RewardProgressMapper(
    private val ruleMapper: RewardProgressRuleMapper,
    private val amountMapper: RewardProgressAmountMapper
) {

    fun map(mapFrom: GetRewardProgressResponse): RewardProgress {
        return RewardProgress(
            amount = mapFrom.amount,
            logoUrl = mapFrom.logoUrl,
            footnotes = mapFrom.footnotes,
            perkId = mapFrom.perkId,
            rules = mapFrom.rules.map { ruleMapper.map(it) },
            title = mapFrom.title,
            subtitle = mapFrom.subtitle.orEmpty(),
            amounts = mapFrom.amounts.map { amountMapper.map(it) },
            backgroundUrl = mapFrom.backgroundUrl
        )
    }
}
