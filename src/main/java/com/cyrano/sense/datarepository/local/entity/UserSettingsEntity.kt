package com.cyrano.sense.datarepository.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyrano.sense.data.model.network.UserSettings

/**
 * The user's notification settings as one row: the key is fixed, so saving again replaces the
 * stored settings.
 */
@Entity(tableName = "userSettings")
data class UserSettingsEntity(
    var insurance: Boolean = true,
    var serviceUpdates: Boolean = true,
    var promotionAndOffers: Boolean = true,
    @PrimaryKey
    var id: Int = 0
) {
    constructor(userSettings: UserSettings) : this(
        userSettings.insurance,
        userSettings.serviceUpdates,
        userSettings.promotionAndOffers
    )
}
