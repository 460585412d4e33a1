/*
 * Groups a reward's id, type, status and tracking id into one Parcelable data class, with
 * generated equality and copy.
 */
package com.cyrano.sense.rewards.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.model.EarnedRewardType
import app.model.RewardStatus

@Parcelize
data class RedeemRewardData(
    val rewardId: Int,
    val rewardTypeId: EarnedRewardType,
    val rewardRewardStatusId: RewardStatus,
    val trackingId: Int
): Parcelable
