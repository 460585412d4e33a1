/*
 * Gson model of the reply to a reward redemption; the JSON key "reward" fills redeemRewardGet.
 */
package com.cyrano.sense.datarepository.remote.rewards.model

import com.google.gson.annotations.SerializedName
import com.cyrano.sense.datarepository.remote.model.BaseResponse

data class RedeemRewardResponse(
    @SerializedName("reward")
    val redeemRewardGet: RedeemRewardGet
) : BaseResponse()
