/*
 * Holds three notification-preference flags that Gson reads from the JSON keys insurance,
 * serviceUpdates and promotionAndOffers, as a BaseResponse.
 */
package com.cyrano.sense.data.model.network

import com.google.gson.annotations.SerializedName
import com.cyrano.sense.datarepository.remote.model.BaseResponse

data class UserNotificationSettingsResponse(
    @SerializedName("insurance")
    val insurance: Boolean,
    @SerializedName("serviceUpdates")
    val serviceUpdates: Boolean,
    @SerializedName("promotionAndOffers")
    val promotionAndOffers: Boolean
) : BaseResponse()
