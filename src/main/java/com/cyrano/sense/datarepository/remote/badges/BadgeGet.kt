/*
 * Gson-mapped badge record whose JSON keys match the field names, with the last five fields
 * nullable. It replaces the data class's generated equals and hashCode with hand-written versions
 * that cover all seventeen properties. Two badges are equal only when every field matches,
 * including the tiers list, which is compared element by element.
 */
package com.cyrano.sense.datarepository.remote.badges

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class BadgeGet(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("unearnedImageUrl")
    val unearnedImageUrl: String,
    @SerializedName("categoryId")
    val categoryId: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("isEarned")
    val isEarned: Boolean,
    @SerializedName("earnedAt")
    val earnedAt: String,
    @SerializedName("criteria")
    val criteria: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("congratulatoryMessage")
    val congratulatoryMessage: String,
    @SerializedName("surveyUrl")
    val surveyUrl: String?,
    @SerializedName("videoUrl")
    val videoUrl: String?,
    @SerializedName("points")
    val points: Int?,
    @SerializedName("quickTip")
    val quickTip: String?,
    @SerializedName("currentTier")
    val currentTier: Int?,
    @SerializedName("tiers")
    val tiers: List<BadgeTierGet>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing against null gives a null class here, so the method returns false.
        if (javaClass != other?.javaClass) return false
        // This smart cast cannot fail because the class check above passed.
        other as BadgeGet
        // Nullable fields compare with ==, so two nulls count as equal.
        return id == other.id &&
            order == other.order &&
            categoryId == other.categoryId &&
            isEarned == other.isEarned &&
            name == other.name &&
            imageUrl == other.imageUrl &&
            unearnedImageUrl == other.unearnedImageUrl &&
            earnedAt == other.earnedAt &&
            criteria == other.criteria &&
            description == other.description &&
            congratulatoryMessage == other.congratulatoryMessage &&
            surveyUrl == other.surveyUrl &&
            videoUrl == other.videoUrl &&
            points == other.points &&
            quickTip == other.quickTip &&
            currentTier == other.currentTier &&
            tiers == other.tiers
    }

    override fun hashCode(): Int {
        // Objects.hash takes the same seventeen fields as equals in a different order, which
        // changes only the hash value; equal badges still hash alike, and a null field adds zero.
        return Objects.hash(
            id, name, imageUrl, categoryId, unearnedImageUrl, order, isEarned, earnedAt, criteria,
            description, congratulatoryMessage, surveyUrl, videoUrl, quickTip, points, currentTier, tiers
        )
    }
}
