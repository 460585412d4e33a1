/*
 * Holds one trip's detail-screen values, already formatted as text, and can be parcelled into a
 * Bundle or Intent. By default every field is empty and the events map is hidden.
 */
package com.cyrano.sense.trips.data

import android.os.Parcelable
import android.view.View
import kotlinx.parcelize.Parcelize

@Parcelize
data class TripDetailLayout (
    val date: String = "",
    val startTime: CharSequence = "",
    val endTime: CharSequence = "",
    val tripScoreSummary: TripScoreSummary = TripScoreSummary(),
    val isDistracted: Boolean = false,
    val duration: String = "",
    val distance: String = "",
    val averageSpeed: String = "",
    val maxSpeed: String = "",
    val distractedDrivingDuration: String = "",
    val eventsMapVisibility: Int = View.GONE
): Parcelable
