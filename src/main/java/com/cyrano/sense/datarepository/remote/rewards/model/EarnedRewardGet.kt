/*
 * Describes one earned reward as Gson reads it from JSON, mapping perkId to rewardId and
 * badgeDefinitionId to trackingId, and turns its optional color string into a color int for
 * drawing.
 */
package com.cyrano.sense.datarepository.remote.rewards.model

import androidx.annotation.ColorInt
import com.google.gson.annotations.SerializedName
import app.glide.ColorUtils

data class EarnedRewardGet(
    @SerializedName("perkId")
    val rewardId: Int,
    @SerializedName("badgeDefinitionId")
    val trackingId: Int,
    @SerializedName("backgroundImageUrl")
    val backgroundImageUrl: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("expirationDate")
    val expirationDate: String?,
    @SerializedName("earnedDate")
    val earnedDate: String,
    @SerializedName("statusDate")
    val statusDate: String,
    @SerializedName("statusId")
    val statusId: Int,
    @SerializedName("rewardTypeId")
    val rewardTypeId: Int,
) {
    /**
     * Passes the nullable color string straight to ColorUtils.parseColorSafe on each call; nothing
     * is cached, so every call parses again.
     */
    @ColorInt
    fun getColorInt(): Int = ColorUtils.parseColorSafe(color)
}
