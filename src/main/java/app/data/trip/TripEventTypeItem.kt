/*
 * Pairs a driving event type with its icon, title resource and occurrence count.
 */
package app.data.trip

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.events.DrivingEventType

data class TripEventTypeItem(
        @DrawableRes val icon: Int,
        @StringRes val title: Int,
        val eventOccurrence: Int,
        val type: DrivingEventType
)
