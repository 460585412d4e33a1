/*
 * Copies each field of a reward rule DTO one to one into RewardProgressRule, with no defaults and
 * no conversion, so every value reaches the result exactly as received.
 */
package mapper

import com.cyrano.core.data.model.dto.reward.RewardProgressRule
import com.cyrano.core.data.model.dto.reward.RewardProgressRuleGet

class RewardProgressRuleMapper {
    fun map(mapFrom: RewardProgressRuleGet): RewardProgressRule {
        return RewardProgressRule(
            title = mapFrom.title,
            progress = mapFrom.progress,
            goal = mapFrom.goal,
            displayType = mapFrom.displayType,
            subtitle = mapFrom.subtitle
        )
    }
}
