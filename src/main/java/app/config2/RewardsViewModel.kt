/*
 * Posts reward items built from an id into one of two separate event streams, pending or claimed,
 * which observers read through the matching properties.
 */
package app.config2

import app.constants.LiveEvent
import app.viewmodel.ObservableViewModel
import com.cyrano.core.data.model.dto.reward.RewardType
import app.config2.RewardItem

class RewardsViewModel : ObservableViewModel() {
    private val pendingEvents = LiveEvent<RewardItem>()
    private val claimedEvents = LiveEvent<RewardItem>()

    fun emitPending(id: Int) {
        // Only the id varies: both null fields and the MonthlyChallenge type are the same for
        // every emitted item.
        pendingEvents.post(RewardItem(id, null, null, RewardType.MonthlyChallenge))
    }


    fun emitClaimed(id: Int) {
        claimedEvents.post(RewardItem(id, null, null, RewardType.MonthlyChallenge))
    }

    val pendingRewards: LiveEvent<RewardItem>
        get() = pendingEvents

    val claimedRewards: LiveEvent<RewardItem>
        get() = claimedEvents
}
