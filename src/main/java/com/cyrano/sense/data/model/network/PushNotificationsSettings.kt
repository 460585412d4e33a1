/*
 * Gson-mapped set of five push notification toggles, each stored under a JSON key that differs
 * from its Kotlin property name.
 */
package com.cyrano.sense.data.model.network

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property leaves the JSON unchanged, but editing a SerializedName value changes which
 * key is read and written.
 */
data class PushNotificationsSettings(
    @SerializedName("tripStartEnabled")
    val tripStartPushNotification: Boolean,
    @SerializedName("scoreAvailableEnabled")
    val scoreAvailablePushNotification: Boolean,
    @SerializedName("newBadgesEnabled")
    val badgeEarnPushNotification: Boolean,
    @SerializedName("newPerksEnabled")
    val perkEarnPushNotification: Boolean,
    @SerializedName("newsAndOffersEnabled")
    val newsAndOffersPushNotification: Boolean
)
