/*
 * Deserializable trip logbook payload that extends the shared HTTP response base.
 */
package com.cyrano.core.data.model.dto.dashboard.triplogbook

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

/**
 * An absent trips key decodes to an empty list instead of failing.
 */
@Serializable
data class TripLogbookResponse(
    val trips: List<Trip> = emptyList()
) : HttpBaseResponse()
