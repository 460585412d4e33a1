/*
 * Gson reads the earnedPerks JSON array into earnedRewards, which this response carries on top of
 * BaseResponse.
 */
package com.cyrano.sense.datarepository.remote.rewards.model

import com.google.gson.annotations.SerializedName
import com.cyrano.sense.datarepository.remote.model.BaseResponse

data class GetEarnedRewardsResponse(
    @SerializedName("earnedPerks")
    val earnedRewards: List<EarnedRewardGet>,
) : BaseResponse()
