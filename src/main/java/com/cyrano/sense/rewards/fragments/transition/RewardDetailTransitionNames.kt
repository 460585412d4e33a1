/*
 * Holds four transition name strings, for container, image, title and subtitle, and is Parcelable
 * so it can be put in a Bundle.
 */
package com.cyrano.sense.rewards.fragments.transition

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardDetailTransitionNames(
    val containerTransitionName: String,
    val imageTransitionName: String,
    val titleTransitionName: String,
    val subtitleTransitionName: String
) : Parcelable
