/*
 * The result of redeeming a reward: the JSON id becomes rewardId, alongside daysLeft and a
 * securityAnswer string.
 */
package com.cyrano.sense.datarepository.remote.rewards.model

import com.google.gson.annotations.SerializedName

data class RedeemRewardGet(
    @SerializedName("id")
    val rewardId: Int,
    @SerializedName("daysLeft")
    val daysLeft: Int,
    @SerializedName("securityAnswer")
    val securityAnswer: String,
)
