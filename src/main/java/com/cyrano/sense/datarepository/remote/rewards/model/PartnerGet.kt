/*
 * Groups a partner's rewards, read from the perks key, with the partner's optional color string.
 */
package com.cyrano.sense.datarepository.remote.rewards.model

import androidx.annotation.ColorInt
import com.google.gson.annotations.SerializedName
import app.glide.ColorUtils

data class PartnerGet(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("color")
    val color: String?,
    @SerializedName("perks")
    val rewards: List<RewardGet>,
) {
    /**
     * Converts color through ColorUtils.parseColorSafe on every call, the same way EarnedRewardGet
     * does.
     */
    @ColorInt
    fun getColorInt(): Int = ColorUtils.parseColorSafe(color)
}
