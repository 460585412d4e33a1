/*
 * Defines the contract for reward data: earned rewards, partners paired with links, and
 * per-category redeem data, each wrapped in Resource and exposed as LiveData. It also offers a
 * loading flag setter and an invalidate hook.
 */
package app.rewards2

import androidx.lifecycle.LiveData
import app.glide.Resource
import app.model.EarnedReward
import app.model.RedeemReward
import app.model.RewardLink
import app.model.RewardPartner

interface RewardsSource {
    fun getRewards(): LiveData<Resource<List<EarnedReward>>>
    fun setLoading(loading: Boolean)

    /**
     * The reward partners and links
     */
    fun getRewardsList(): LiveData<Pair<Resource<List<RewardPartner>>, Resource<RewardLink>>>

    /**
     * The rewards for a given category id
     */
    fun getRewardsByCategory(categoryId: Int, loadAllRewardRecords: Boolean): LiveData<Resource<RedeemReward>>

    fun invalidate()
}
