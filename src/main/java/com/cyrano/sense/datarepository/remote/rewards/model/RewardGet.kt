/*
 * Gson model of one reward that maps perk-named JSON keys (perkId, perkCategory, name,
 * description) onto the Kotlin properties rewardId, rewardType, title and subtitle.
 */
package com.cyrano.sense.datarepository.remote.rewards.model

import com.google.gson.annotations.SerializedName

/**
 * Of all these properties, only the two image URLs are declared nullable.
 */
data class RewardGet(
    @SerializedName("perkId")
    val rewardId: Int,
    @SerializedName("perkCategory")
    val rewardType: String,
    @SerializedName("name")
    val title: String,
    @SerializedName("description")
    val subtitle: String,
    @SerializedName("backgroundImageUrl")
    val backgroundImageUrl: String?,
    @SerializedName("logoUrl")
    val logoUrl: String?
)
