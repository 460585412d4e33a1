/*
 * Gson request body with three notification consent flags, built either from explicit values or
 * from a UserSettings object.
 */
package com.cyrano.sense.data.model.network

import com.google.gson.annotations.SerializedName

data class UserNotificationSettingsRequest(
    @SerializedName("insurance")
    val insurance: Boolean,
    @SerializedName("serviceUpdates")
    val serviceUpdates: Boolean,
    @SerializedName("promotionAndOffers")
    val promotionAndOffers: Boolean
) {
    /**
     * Reads only the insurance, serviceUpdates and promotionAndOffers values from UserSettings and
     * passes them to the primary constructor.
     */
    constructor(userSettings: UserSettings) : this(
        insurance = userSettings.insurance,
        serviceUpdates = userSettings.serviceUpdates,
        promotionAndOffers = userSettings.promotionAndOffers
    )
}
