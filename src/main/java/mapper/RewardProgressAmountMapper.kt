/*
 * Copies a reward tier DTO into RewardProgressAmount, turning a missing image url or tier title
 * into an empty string so that neither field is null in the result.
 */
package mapper

import com.cyrano.core.data.model.dto.reward.RewardProgressAmount
import com.cyrano.core.data.model.dto.reward.RewardProgressAmountGet

class RewardProgressAmountMapper {
    fun map(mapFrom: RewardProgressAmountGet): RewardProgressAmount {
        return RewardProgressAmount(
            level = mapFrom.level,
            amount = mapFrom.amount,
            imageUrl = mapFrom.imageUrl.orEmpty(),
            tierTitle = mapFrom.tierTitle.orEmpty()
        )
    }
}
