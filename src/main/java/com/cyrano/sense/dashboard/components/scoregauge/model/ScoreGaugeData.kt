/*
 * Parcelable holder for a score gauge's progress, optional score and star count. Its defaults
 * describe an empty gauge.
 */
package com.cyrano.sense.dashboard.components.scoregauge.model

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@StabilityInferred(parameters = 0)
@Parcelize
data class ScoreGaugeData(
    val progress : Float = 0f,
    val score : Int ?= null,
    val stars : Int = 0
):Parcelable{

}
