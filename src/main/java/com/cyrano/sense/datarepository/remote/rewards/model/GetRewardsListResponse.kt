/*
 * Lists partners, each with its own rewards, plus one rewardLink object, and extends BaseResponse
 * like the earned-rewards response.
 */
package com.cyrano.sense.datarepository.remote.rewards.model

import com.google.gson.annotations.SerializedName
import com.cyrano.sense.datarepository.remote.model.BaseResponse

data class GetRewardsListResponse(
    @SerializedName("partners")
    val partners: List<PartnerGet>,
    @SerializedName("rewardLink")
    val rewardLink: LinkGet,
) : BaseResponse()
