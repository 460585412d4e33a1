/*
 * Pairs a trip's route coordinates with its detail events. Both default to empty lists, so either
 * can be omitted.
 */
package com.cyrano.sense.datarepository.model

import androidx.compose.runtime.internal.StabilityInferred
import com.cyrano.sense.map.models.Coordinates
import app.data.trip.TripDetailEvent

@StabilityInferred(parameters = 0)
data class TripTelemetryAndEvents(
    val telemetry: List<Coordinates> = emptyList(),
    val events: List<TripDetailEvent> = emptyList()
)
