package stats

import androidx.lifecycle.ViewModel
import app.constants.LiveEvent
import javax.inject.Inject

/**
 * Taps on the dashboard's reward widgets (the monthly challenge card and the cashback progress
 * widget), each handed on as a request to open that reward's detail.
 */
class StatsViewModel @Inject constructor() : ViewModel() {

    /** The reward whose detail is asked for. */
    data class RewardClick(val rewardId: Int)

    val monthlyChallengeRewardClick = LiveEvent<RewardClick>()

    val cashbackRewardClick = LiveEvent<RewardClick>()

    /** The monthly challenge card of the perk [perkId] was tapped. */
    fun selectPerk(perkId: Int) = monthlyChallengeRewardClick.post(RewardClick(perkId))

    /** The cashback widget of the reward [rewardId] was tapped. */
    fun selectBadge(rewardId: Int) = cashbackRewardClick.post(RewardClick(rewardId))
}
