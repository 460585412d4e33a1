package rewardactions

import android.view.View
import com.cyrano.core.data.model.dto.reward.RewardType
import com.cyrano.sense.rewards.models.RewardDetailHeaderViewData

/**
 * Asks the rewards screen to open the detail of the reward perkId. A tap on a reward card also
 * carries the tapped card (for the shared-element transition), its header data and its type; a
 * deep link carries the id alone.
 */
data class RewardDetailArgs(
    val perkId: Int,
    val view: View? = null,
    val headerData: RewardDetailHeaderViewData? = null,
    val rewardType: RewardType? = null
)
