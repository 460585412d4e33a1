/*
 * Wraps the lastId number from the remote notifications service, which Gson reads from the JSON
 * key lastId.
 */
package com.cyrano.sense.datarepository.remote.notifications.model

import com.google.gson.annotations.SerializedName
import com.cyrano.sense.datarepository.remote.model.BaseResponse

data class GetNotificationLastIdResponse(
    @SerializedName("lastId")
    val lastId: Int
): BaseResponse()
