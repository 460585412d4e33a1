/*
 * Holds one trip-log entry for kotlinx serialization, pairing start and end CyranoDateTime values
 * with a score and status flags.
 */
package com.cyrano.core.data.model.dto.dashboard.triplogbook

import com.cyrano.core.data.model.common.CyranoDateTime
import kotlinx.serialization.Serializable

/**
 * Because remainingTime and stars default to null, input that lacks them still decodes.
 */
@Serializable
data class Trip(
    val distracted: Boolean,
    val id: Int,
    val lastModified: String,
    val overallScore: Double,
    val pendingForDriverSelection: Boolean,
    val summaryId: String,
    val tripEndDateTime: CyranoDateTime,
    val tripStartDateTime: CyranoDateTime,
    val remainingTime: Long? = null,
    val stars: Int? = null
)
