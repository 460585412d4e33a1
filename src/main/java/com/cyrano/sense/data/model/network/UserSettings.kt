/*
 * Copies the same three notification flags from either a network response or a local entity into
 * one mutable model.
 */
package com.cyrano.sense.data.model.network

import com.cyrano.sense.datarepository.local.entity.UserSettingsEntity

/**
 * With no arguments every flag starts true, and the var fields let callers change flags after
 * construction.
 */
data class UserSettings(
    var insurance: Boolean = true,
    var serviceUpdates: Boolean = true,
    var promotionAndOffers: Boolean = true
) {
    constructor(userSettingsResponse: UserNotificationSettingsResponse) : this(
        userSettingsResponse.insurance,
        userSettingsResponse.serviceUpdates,
        userSettingsResponse.promotionAndOffers
    )

    constructor(userSettingsEntity: UserSettingsEntity) : this(
        userSettingsEntity.insurance,
        userSettingsEntity.serviceUpdates,
        userSettingsEntity.promotionAndOffers
    )
}
