/*
 * Parcelable header data: name and description text, nullable background and logo URLs, and a flag
 * saying whether a background applies.
 */
package com.cyrano.sense.rewards.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardDetailHeaderViewData(
    val name: String,
    val description: String,
    val backgroundImageUrl: String?,
    val hasBackground: Boolean,
    val logoUrl: String?
) : Parcelable
