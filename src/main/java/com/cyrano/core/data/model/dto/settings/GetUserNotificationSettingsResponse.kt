/*
 * Serializable response body holding the user's three notification opt-in flags, inheriting
 * whatever fields HttpBaseResponse declares.
 */
package com.cyrano.core.data.model.dto.settings

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetUserNotificationSettingsResponse(
    val insurance: Boolean,
    val serviceUpdates: Boolean,
    val promotionAndOffers: Boolean
): HttpBaseResponse()
