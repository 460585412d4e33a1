/*
 * Serializable request body carrying three notification flags; each must be given, since none has
 * a default value.
 */
package com.cyrano.core.data.model.dto.settings

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserNotificationSettingsRequest(
    val insurance: Boolean,
    val serviceUpdates: Boolean,
    val promotionAndOffers: Boolean
)
