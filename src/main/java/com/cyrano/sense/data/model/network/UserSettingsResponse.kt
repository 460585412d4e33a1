/*
 * Gson-mapped reply carrying a marketing-consent flag and a nested PushNotificationsSettings
 * object, as a BaseResponse.
 */
package com.cyrano.sense.data.model.network

import com.google.gson.annotations.SerializedName
import com.cyrano.sense.datarepository.remote.model.BaseResponse

data class UserSettingsResponse(
    @SerializedName("marketingConsent")
    val marketingConsent: Boolean,
    @SerializedName("pushNotificationsSettings")
    val pushNotificationsSettings: PushNotificationsSettings
) : BaseResponse()
