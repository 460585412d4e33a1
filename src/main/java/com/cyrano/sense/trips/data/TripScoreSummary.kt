/*
 * Carries a trip's title and integer category scores as a parcelable value. JvmOverloads gives
 * Java callers the constructors with default values, which are an empty title and zero scores.
 */
package com.cyrano.sense.trips.data

import android.os.Parcelable
import com.cyrano.sense.utils.StringOrRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class TripScoreSummary @JvmOverloads constructor(
    val title: StringOrRes = StringOrRes.fromString(""),
    val overallScore: Int = 0,
    val accelerationScore: Int = 0,
    val brakingScore: Int = 0,
    val corneringScore: Int = 0,
    val speedScore: Int = 0,
    val focusScore: Int = 0,
    val contextualScore: Int = 0
): Parcelable
